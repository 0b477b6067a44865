package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * Common base of every node in a parsed plist tree.
 */
public abstract class PListObject {
}

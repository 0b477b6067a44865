package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;false/&gt;.
 */
public class False extends PListObject {
}

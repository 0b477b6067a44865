/*
 * Holds one parsed integer, widened to a long.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;integer&gt;.
 */
public class Integer extends PListObject {

    private long value;

    public Integer(long value) {
        this.value = value;
    }
}

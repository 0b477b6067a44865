/*
 * Holds one parsed date; because its name matches java.util.Date, the wrapped value is spelled out
 * in full.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;date&gt;.
 */
public class Date extends PListObject {

    private java.util.Date value;

    public Date(java.util.Date value) {
        this.value = value;
    }

    public java.util.Date getValue() {
        return value;
    }
}

/*
 * Holds one parsed string; its name hides java.lang.String, hence the fully qualified type.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;string&gt;.
 */
public class String extends PListObject {

    private java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}

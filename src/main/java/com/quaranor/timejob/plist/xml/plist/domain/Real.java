/*
 * Holds one parsed real number as a double.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;real&gt;.
 */
public class Real extends PListObject {

    private double value;

    public Real(double value) {
        this.value = value;
    }
}

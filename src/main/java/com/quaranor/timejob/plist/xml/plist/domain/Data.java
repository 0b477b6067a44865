package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * &lt;data&gt;: the decoded Base64 bytes.
 */
public class Data extends PListObject {

    private byte[] value;

    public Data(byte[] value) {
        this.value = value;
    }
}

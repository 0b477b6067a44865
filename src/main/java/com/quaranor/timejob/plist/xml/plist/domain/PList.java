package com.quaranor.timejob.plist.xml.plist.domain;

/**
 * A parsed plist document: the single element under &lt;plist&gt;.
 */
public class PList {

    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}

/*
 * Keeps an array's items in the order they are added; get throws IndexOutOfBoundsException for an
 * index outside 0 to size() - 1.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * &lt;array&gt;: elements in document order.
 */
public class Array extends PListObject {

    private List<PListObject> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public PListObject get(int index) {
        return items.get(index);
    }

    public void add(PListObject item) {
        items.add(item);
    }
}

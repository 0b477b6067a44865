/*
 * Maps each key to its value node in first-insertion order.
 */
package com.quaranor.timejob.plist.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * &lt;dict&gt;: keys kept in document order.
 */
public class Dict extends PListObject {

    private Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    public void putConfig(java.lang.String key, PListObject value) {
        // A repeated key replaces the value but keeps its first position, since LinkedHashMap
        // order ignores re-insertion.
        configMap.put(key, value);
    }
}

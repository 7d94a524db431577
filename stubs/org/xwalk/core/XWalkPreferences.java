// Stand-in for Crosswalk's XWalkPreferences: the runtime's switches, kept in memory.
package org.xwalk.core;

import java.util.HashMap;
import java.util.Map;

public class XWalkPreferences {
    private static final Map<String, Boolean> values = new HashMap<String, Boolean>();

    public static synchronized void setValue(String key, boolean enabled) {
        values.put(key, enabled);
    }

    public static synchronized boolean getValue(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}

// Stand-in for Crosswalk's XWalkCookieManager: the runtime keeps no cookies here, so a flush
// only counts that it was asked for.
package org.xwalk.core;

public class XWalkCookieManager {
    private static int flushCount;

    public void flushCookieStore() {
        flushCount++;
    }

    public static int getFlushCount() {
        return flushCount;
    }
}

// Stand-in for Crosswalk's XWalkSettings: holds the settings the app makes; nothing renders them.
package org.xwalk.core;

public class XWalkSettings {
    private boolean useWideViewPort;
    private boolean loadWithOverviewMode;
    private boolean javaScriptEnabled;
    private float initialPageScale;

    public void setUseWideViewPort(boolean use) {
        useWideViewPort = use;
    }

    public void setLoadWithOverviewMode(boolean overview) {
        loadWithOverviewMode = overview;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public void setInitialPageScale(float scaleInPercent) {
        initialPageScale = scaleInPercent;
    }
}

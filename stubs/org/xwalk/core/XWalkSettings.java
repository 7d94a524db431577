// Stand-in for Crosswalk's XWalkSettings: takes the settings the app makes; nothing renders here,
// so they have no effect.
package org.xwalk.core;

public class XWalkSettings {
    public void setUseWideViewPort(boolean use) {
    }

    public void setLoadWithOverviewMode(boolean overview) {
    }

    public void setJavaScriptEnabled(boolean enabled) {
    }

    public void setInitialPageScale(float scaleInPercent) {
    }
}

// Stand-in for Crosswalk's XWalkView (the runtime is a renderer and is not rebuilt here). It
// renders no HTML and opens no connection: a load asks the resource client, enters the address in
// the history and reports it finished. Scripts wait with their callbacks for the page side to
// answer, and the added JavaScript interfaces are kept for it to call.
package org.xwalk.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XWalkView extends FrameLayout {
    private static final String STATE_HISTORY = "org.xwalk.core.HISTORY";
    private static final String STATE_CURRENT = "org.xwalk.core.CURRENT";

    /** A script handed to the page, with the callback that takes the page's answer. */
    public static final class Evaluation {
        public final String script;
        public final ValueCallback<String> callback;

        Evaluation(String script, ValueCallback<String> callback) {
            this.script = script;
            this.callback = callback;
        }
    }

    private final XWalkSettings settings = new XWalkSettings();
    private final XWalkNavigationHistory history = new XWalkNavigationHistory();
    private final Map<String, Object> interfaces = new HashMap<String, Object>();
    private final List<Evaluation> evaluations = new ArrayList<Evaluation>();
    private XWalkResourceClient resourceClient;
    private boolean timersPaused;
    private boolean hidden;
    private boolean destroyed;
    private Intent lastIntent;

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Content is ignored and nothing is fetched or shown; Crosswalk renders the content, or the
     * address when content is null.
     */
    public void load(String url, String content) {
        if (resourceClient != null && resourceClient.shouldOverrideUrlLoading(this, url)) {
            return;
        }
        history.add(url);
        if (resourceClient != null) {
            resourceClient.onLoadFinished(this, url);
        }
    }

    public void reload(int mode) {
        String url = history.currentUrl();
        if (url != null && resourceClient != null) {
            resourceClient.onLoadFinished(this, url);
        }
    }

    public String getUrl() {
        return history.currentUrl();
    }

    /**
     * The script never runs and the view never calls the callback; Crosswalk runs the script and
     * hands its result to the callback.
     */
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        evaluations.add(new Evaluation(script, callback));
    }

    /** The scripts handed to the page since the last call, in order. */
    public List<Evaluation> takeEvaluations() {
        List<Evaluation> taken = new ArrayList<Evaluation>(evaluations);
        evaluations.clear();
        return taken;
    }

    public void addJavascriptInterface(Object object, String name) {
        interfaces.put(name, object);
    }

    public Object getJavascriptInterface(String name) {
        return interfaces.get(name);
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public XWalkResourceClient getResourceClient() {
        return resourceClient;
    }

    public XWalkSettings getSettings() {
        return settings;
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return history;
    }

    /**
     * This and clearCache do nothing here, while Crosswalk clears stored SSL decisions and the
     * cache.
     */
    public void clearSslPreferences() {
    }

    public void clearCache(boolean includeDiskFiles) {
    }

    public void pauseTimers() {
        timersPaused = true;
    }

    public void resumeTimers() {
        timersPaused = false;
    }

    public boolean areTimersPaused() {
        return timersPaused;
    }

    public void onHide() {
        hidden = true;
    }

    public void onShow() {
        hidden = false;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Only sets a flag, and the view keeps working; Crosswalk frees the view on this call.
     */
    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastIntent = data;
    }

    public boolean onNewIntent(Intent intent) {
        lastIntent = intent;
        return false;
    }

    /** The intent last handed on by onNewIntent or onActivityResult. */
    public Intent getLastIntent() {
        return lastIntent;
    }

    public boolean saveState(Bundle outState) {
        outState.putStringArrayList(STATE_HISTORY, new ArrayList<String>(history.urls));
        outState.putInt(STATE_CURRENT, history.current);
        return true;
    }

    public boolean restoreState(Bundle inState) {
        ArrayList<String> urls = inState.getStringArrayList(STATE_HISTORY);
        if (urls == null) {
            return false;
        }
        history.urls.clear();
        history.urls.addAll(urls);
        history.current = inState.getInt(STATE_CURRENT);
        return true;
    }
}

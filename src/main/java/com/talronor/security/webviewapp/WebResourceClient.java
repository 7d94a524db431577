/*
 * Handles load events for the app's XWalk web view. It hands queued intent extras to page script
 * after a load finishes, offers retry or close on load errors, refuses every SSL error, and blocks
 * plain http navigation. Dialog buttons built with ActivityFinishListener finish the activity. The
 * package-visible pendingIntent is consumed and cleared by the next onLoadFinished.
 */
package com.talronor.security.webviewapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

public class WebResourceClient extends XWalkResourceClient {
    private static final String TAG = WebResourceClient.class.getName();
    private Activity activity;
    private XWalkView webView;
    /**
     * Intent whose extras wait for the next finished page load. Null means nothing is queued.
     */
    Intent pendingIntent;


    public WebResourceClient(XWalkView view, Activity activity) {
        super(view);
        this.activity = activity;
        this.webView = view;
    }

    /**
     * Copies every extra into a JSON object keyed as in the Bundle and starts a
     * PushNotificationTask with its text. For extras title="Hi" and id=7 the payload is like
     * {"title":"Hi","id":7}. An empty Bundle still sends "{}", while an intent without extras
     * starts nothing.
     */
    final void dispatchIntentExtras(Intent intent) {
        try {
            JSONObject jsonValue = new JSONObject();
            Bundle extras = intent.getExtras();
            String payload = null;
            if (extras != null) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    jsonValue.put(key, extras.get(key));
                }
                payload = jsonValue.toString();
            }
            if (payload != null) {
                new PushNotificationTask(payload, webView).execute();
            }
        } catch (JSONException exc) {
            Log.e(TAG, "Cannot build JSON with data", exc);
        }
    }

    @Override
    public void onLoadFinished(XWalkView view, String url) {
        super.onLoadFinished(view, url);
        // Clearing after dispatch means each queued intent is delivered at most once, not again on
        // later page loads.
        if (this.pendingIntent != null) {
            this.dispatchIntentExtras(this.pendingIntent);
            this.pendingIntent = null;
        }
    }

    @Override
    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "ERROR CODE: " + errorCode + ", DESCRIPTION: " + description + ", REQUESTED URL: " + failingUrl);
        final AlertDialog.Builder abd = new AlertDialog.Builder(activity);
        abd.setMessage(R.string.connection_error);
        abd.setNegativeButton(R.string.dialog_close, new ActivityFinishListener(activity));
        // The retry button reloads the web view and leaves the activity open, while the close
        // button finishes it.
        abd.setPositiveButton(R.string.connection_repeat, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                webView.reload(1);
            }
        });
        abd.show();
    }

    @Override
    public void onReceivedSslError(XWalkView view, ValueCallback<Boolean> callback, SslError error) {
        // cancel connection
        callback.onReceiveValue(false);
        // After the load is refused, this dialog's only button finishes the activity, so any SSL
        // error ends the screen.
        final AlertDialog.Builder abd = new AlertDialog.Builder(activity);
        abd.setMessage(R.string.incorrect_certificate);
        abd.setPositiveButton(android.R.string.ok, new ActivityFinishListener(this.activity));
        abd.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
        boolean result = false;
        if (URLUtil.isHttpUrl(url)) {
            Log.i(TAG, "Block loading resource over http: " + url);
            final AlertDialog.Builder abd = new AlertDialog.Builder(activity);
            abd.setMessage(R.string.connection_error);
            abd.setPositiveButton(android.R.string.ok, new ActivityFinishListener(this.activity));
            abd.create().show();
            result = true;

        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }
}

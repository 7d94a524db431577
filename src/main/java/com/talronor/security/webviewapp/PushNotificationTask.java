/*
 * Delivers a push payload to page script once the page defines a global onPushNotification
 * function. The background thread loops up to 100 times, 300 ms apart, which is about 30 s. Each
 * round queues a progress update that asks the web view whether the function exists. The answer
 * arrives in onReceiveValue and sets jsHandlerAvailable. pollingActive keeps a new check from
 * being queued while one is still pending. When the loop ends, onPostExecute calls the function
 * with the payload or logs that it is missing.
 */
package com.talronor.security.webviewapp;

import android.os.AsyncTask;
import android.util.Log;
import android.webkit.ValueCallback;

import org.xwalk.core.XWalkView;

class PushNotificationTask extends AsyncTask implements ValueCallback {
    private static final String TAG = PushNotificationTask.class.getName();
    private String payload;
    private XWalkView webView;
    private boolean jsHandlerAvailable = false;
    private boolean pollingActive = true;

    public PushNotificationTask(String payload, XWalkView webView) {
        this.payload = payload;
        this.webView = webView;
    }

    private Void waitForJsHandler() {
        for (int i=0; i<100; i++) {
            if (pollingActive) {
                publishProgress();
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException exc) {
                Log.i(TAG, "", exc);
            }
            if (jsHandlerAvailable) {
                break;
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        return this.waitForJsHandler();
    }

    @Override
    protected void onPostExecute(Object o) {
        if (jsHandlerAvailable) {
            // escape for a single-quoted JS string literal
            String escapedPayload = payload.replace("\\", "\\\\").replace("'", "\\'");
            // For the payload {"a":"it's"} the script becomes onPushNotification('{"a":"it\'s"}').
            webView.evaluateJavascript(String.format("javascript: onPushNotification('%s');", escapedPayload),null);
        } else {
            Log.w(TAG, "Cannot invoke onPushNotification because int not exists in JS context");
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        pollingActive = false;
        webView.evaluateJavascript("javascript: \"function\" === typeof onPushNotification;", this);
        Log.i(TAG, "Evaluation scheduled");
    }

    @Override
    public void onReceiveValue(Object value) {
        String s = (String) value;
        jsHandlerAvailable = Boolean.parseBoolean(s);
        pollingActive = true;
        Log.i(TAG, "Evaluation result: " + s);
    }
}

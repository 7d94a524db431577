/*
 * Hosts a Crosswalk XWalkView that loads an authentication URL and passes activity lifecycle
 * events on to it. onCreate only sets up preferences, the root warning and the layout. View
 * settings, the resource client, the JavaScript bridge and the first load wait for onXWalkReady,
 * so most callbacks check isXWalkReady or null first. Intent extras, such as those from
 * notifications, reach resourceClient at once in onNewIntent, or through getIntent as
 * pendingIntent when the view was not yet ready. A preferences flag records that the root dialog
 * was shown.
 */
package com.talronor.security.webviewapp;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.talronor.security.tamperdetector.TamperDetector;

import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkCookieManager;
import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkSettings;
import org.xwalk.core.XWalkView;

public class MainActivity extends XWalkActivity{
    private static final String TAG = MainActivity.class.getSimpleName();
    private XWalkView webView;

    private XWalkCookieManager cookieManager = null;
    private static final String STATE_INITED = "com.talronor.security.webviewapp.STATE_INITIATED";
    private static final String PREFERENCES_FILE = "com.talronor.security.webviewapp.PREFERENCES";
    private static final String ROOT_MSG_SHOWED = "root_message_showed";
    private WebResourceClient resourceClient;
    private SharedPreferences preferences;

    /**
     * Builds a new detector on each call and reports root if any native check is true; || stops at
     * the first true, so later checks may not run.
     */
    public static boolean isDeviceRooted() {
        final TamperDetector tamperDetector = new TamperDetector();
        return (tamperDetector.c() || tamperDetector.b() || tamperDetector.a());
    }

    public final void showRootedDialog() {
        // Setting the flag makes the next onCreate run the root check again.
        preferences.edit().putBoolean(ROOT_MSG_SHOWED, true).apply();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.rooted_device_title);
        builder.setMessage(R.string.rooted_device_msg);
        // Not cancelable, so OK, which finishes the activity, is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history one step; only when no page is left does it ask whether
        // to exit, with yes handled by ActivityFinishListener.
        if (webView.getNavigationHistory().canGoBack()) {
            webView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.exit_question);
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.yes, new ActivityFinishListener(this));
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences(PREFERENCES_FILE, MODE_PRIVATE);
        // The root check runs only when the flag is already true; if the device no longer reports
        // root, the flag is reset to false.
        boolean msgShowed = preferences.getBoolean(ROOT_MSG_SHOWED, false);
        if (msgShowed) {
            if (isDeviceRooted()) {
                showRootedDialog();
            } else {
                preferences.edit().putBoolean(ROOT_MSG_SHOWED, false).apply();
            }
        }

        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }

        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.xwalkview);
        XWalkPreferences.setValue("remote-debugging", false);
        cookieManager = new XWalkCookieManager();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The flush runs only when Crosswalk reports ready, here and in onPause, so cookies are
        // written out whenever the app leaves the foreground.
        if (isXWalkReady()) { cookieManager.flushCookieStore(); }

        if (webView != null && isXWalkReady()) {
            webView.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // resourceClient is set only in onXWalkReady, so a non-null value means the view is
        // configured and can take the extras now.
        if (webView != null && resourceClient != null) {
            webView.onNewIntent(intent);
            resourceClient.dispatchIntentExtras(intent);
        } else {
            // Before onXWalkReady, the intent is kept; its extras reach the page after the first load.
            setIntent(intent);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        if (webView != null && isXWalkReady()) {
            // Timers and the view are paused together; onResume undoes both with resumeTimers and
            // onShow.
            webView.pauseTimers();
            webView.onHide();
        }
        if (isXWalkReady()) { cookieManager.flushCookieStore(); }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (isXWalkReady()) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        if (webView != null && isXWalkReady()) {
            webView.resumeTimers();
            webView.onShow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isXWalkReady()) {
            webView.saveState(outState);
        }
        // STATE_INITED is written whether or not the view state was saved.
        outState.putBoolean(STATE_INITED, true);
    }

    @Override
    protected void onXWalkReady() {
        // Runs once Crosswalk has loaded: long clicks are blocked, and stored SSL choices and the
        // cache are cleared before any page loads.
        webView.setOnLongClickListener(PinningConfig.createLongClickBlocker());
        webView.clearSslPreferences();
        webView.clearCache(false);

        resourceClient = new WebResourceClient(webView, this);
        webView.setResourceClient(resourceClient);

        // Pages in the view can reach NativeBridge as window.Android.
        webView.addJavascriptInterface(new NativeBridge(this), "Android");

        XWalkSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setInitialPageScale(100f);
        Log.d(TAG, "XWalk ready");

        // With no auth URL nothing loads and the view stays blank; otherwise the current intent is
        // handed over as pendingIntent before the load starts.
        String authUrl = AuthUrlLoader.loadAuthUrl(this);
        if (authUrl != null) {
            resourceClient.pendingIntent = getIntent();
            webView.load(authUrl, null);
        }
    }

}

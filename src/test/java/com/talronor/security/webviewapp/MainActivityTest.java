/*
 * Starts MainActivity under Robolectric and checks what it sets up: Firebase with the application
 * context, a hidden action bar, remote debugging turned off, long clicks consumed, the
 * WebResourceClient, the Android bridge and the start address. Other cases cover clearing the root
 * flag, back through history and then the exit question, and lifecycle calls passed on to the view
 * along with cookie flushes. Intent extras reach the page through a handshake: the app asks
 * whether onPushNotification exists, repeats while the page answers false, and only after true
 * sends the push call with the extras as quoted JSON. awaitScript and awaitPushPayload play the
 * page's side of that exchange.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.xwalk.core.XWalkCookieManager;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String AUTH_URL = "https://modern.bankportal.example/auth";

    @Test
    public void startLoadsTheDefaultAddressWithClientAndBridge() {
        // Set true first so the check below shows that start turns it off, not that it was never
        // on.
        XWalkPreferences.setValue("remote-debugging", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XWalkView view = activity.findViewById(R.id.xwalkview);

        // a returns the context FirebaseApp was initialised with, so this shows start initialised
        // Firebase with the application.
        assertSame(RuntimeEnvironment.getApplication(), FirebaseApp.getInstance().a());
        ActionBar bar = activity.getActionBar();
        assertTrue(bar == null || !bar.isShowing());
        assertFalse(XWalkPreferences.getValue("remote-debugging"));
        // True means the view handles the long click itself.
        assertTrue(view.performLongClick());
        assertTrue(view.getResourceClient() instanceof WebResourceClient);
        assertTrue(view.getJavascriptInterface("Android") instanceof NativeBridge);
        assertEquals(AUTH_URL, view.getUrl());
    }

    @Test
    public void startClearsTheRootFlagOnADeviceThatIsNotRooted() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A stale true is seeded in the file and key the app uses, so clearing it at start can be
        // seen.
        preferences.edit().putBoolean("root_message_showed", true).commit();

        Robolectric.buildActivity(MainActivity.class).setup();

        assertFalse(preferences.getBoolean("root_message_showed", true));
        // The not-rooted path shows no dialog either.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backGoesBackInHistoryThenAsksBeforeExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XWalkView view = activity.findViewById(R.id.xwalkview);
        // One page on top of the start address gives exactly one step of history.
        view.load("https://modern.bankportal.example/accounts", null);

        activity.onBackPressed();
        // The first back only goes back in history, with no dialog.
        assertEquals(AUTH_URL, view.getUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With no history left back asks the exit question; the negative button keeps the activity
        // and the positive one finishes it.
        activity.onBackPressed();
        AlertDialog dialog = Dialogs.latest();
        assertEquals(activity.getString(R.string.exit_question), Dialogs.message(dialog));
        Dialogs.click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialogs.click(Dialogs.latest(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleIsHandedOnToTheView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        XWalkView view = activity.findViewById(R.id.xwalkview);
        // The count is read after setup so that only flushes from the calls below are counted.
        int flushes = XWalkCookieManager.getFlushCount();

        controller.pause();
        assertTrue(view.areTimersPaused() && view.isHidden());
        // Pause pauses timers, hides the view and flushes cookies once; resume undoes the pausing
        // and hiding.
        assertEquals(flushes + 1, XWalkCookieManager.getFlushCount());
        controller.resume();
        assertFalse(view.areTimersPaused() || view.isHidden());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        view.load("https://modern.bankportal.example/accounts", null);
        // Restoring the state saved before the second load brings the view back to the start
        // address.
        activity.onRestoreInstanceState(state);
        assertEquals(AUTH_URL, view.getUrl());

        Intent result = new Intent();
        // A result and a later new intent both reach the view as the very same objects.
        activity.onActivityResult(1, MainActivity.RESULT_OK, result);
        assertSame(result, view.getLastIntent());
        Intent next = new Intent(activity, MainActivity.class);
        controller.newIntent(next);
        assertSame(next, view.getLastIntent());

        controller.pause().stop().destroy();
        assertTrue(view.isDestroyed());
        // The second pause adds one flush and stop or destroy one more, making three since the
        // count was read.
        assertEquals(flushes + 3, XWalkCookieManager.getFlushCount());
    }

    @Test
    public void launchExtrasReachThePageOnceItsHandlerExists() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "It's paid").putExtra("id", "7");
        XWalkView view = Robolectric.buildActivity(MainActivity.class, launch).setup().get()
                .findViewById(R.id.xwalkview);

        // The first check is answered false, so the app must ask again; only after the true answer
        // does the push call come.
        awaitScript(view, HANDLER_CHECK).callback.onReceiveValue("false");
        awaitScript(view, HANDLER_CHECK).callback.onReceiveValue("true");
        JSONObject payload = awaitPushPayload(view);

        assertEquals("It's paid", payload.getString("title"));
        assertEquals("7", payload.getString("id"));
        // Exactly the two launch extras come through, and the apostrophe in the title tests the
        // quoting in awaitPushPayload.
        assertEquals(2, payload.length());
    }

    @Test
    public void newIntentExtrasReachTheRunningPageAndNoExtrasSendNothing() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        XWalkView view = controller.get().findViewById(R.id.xwalkview);

        controller.newIntent(new Intent());
        // The wait lets work from other threads post before the looper runs, so an empty list
        // means the page was sent no script at all.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.takeEvaluations().isEmpty());

        controller.newIntent(new Intent().putExtra("id", "8"));
        awaitScript(view, HANDLER_CHECK).callback.onReceiveValue("true");
        assertEquals("8", awaitPushPayload(view).getString("id"));
    }

    @Test
    public void newIntentBeforeTheRuntimeIsReadyIsHeldForThePage() throws Exception {
        // Only create and start run, so the new intent arrives before resume, and its extras must
        // still reach the page once resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        controller.newIntent(new Intent().putExtra("id", "9"));
        XWalkView view = controller.resume().get().findViewById(R.id.xwalkview);

        awaitScript(view, HANDLER_CHECK).callback.onReceiveValue("true");
        assertEquals("9", awaitPushPayload(view).getString("id"));
    }

    private static final String PREFERENCES = "com.talronor.security.webviewapp.PREFERENCES";
    /**
     * The app's scripts must begin with exactly these strings, since awaitScript matches on
     * prefix.
     */
    private static final String HANDLER_CHECK = "javascript: \"function\" === typeof onPushNotification;";
    private static final String PUSH_CALL = "javascript: onPushNotification('";

    /** Plays the page: waits for a script that starts with the prefix, dropping others. */
    static XWalkView.Evaluation awaitScript(XWalkView view, String prefix) throws InterruptedException {
        // 200 rounds of 50 ms give about ten seconds; scripts that don't match are taken and
        // dropped, so a later call only sees later scripts.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (XWalkView.Evaluation evaluation : view.takeEvaluations()) {
                if (evaluation.script.startsWith(prefix)) {
                    return evaluation;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the page got no script " + prefix);
    }

    private static JSONObject awaitPushPayload(XWalkView view) throws Exception {
        String script = awaitScript(view, PUSH_CALL).script;
        assertTrue(script.endsWith("');"));
        // For javascript: onPushNotification('{"id":"8"}'); this leaves {"id":"8"}, cutting the
        // prefix and the closing quote, bracket and semicolon.
        String literal = script.substring(PUSH_CALL.length(), script.length() - 3);
        // Every apostrophe inside must be escaped as \' or it would end the JavaScript string
        // early.
        assertFalse(literal.replace("\\'", "").contains("'"));
        // Unescaping turns It\'s paid back into It's paid before the JSON is parsed.
        return new JSONObject(literal.replace("\\'", "'"));
    }
}

/*
 * Checks the WebResourceClient that MainActivity sets on the view. Plain http loads are refused
 * with the connection dialog while https goes on, and OK then finishes the activity. A load error
 * offers repeat, which reloads, or close, which finishes. A certificate error cancels the load at
 * once and finishes on OK. startApp swaps in a subclass of the app's client that notes each
 * finished load, so a repeat can be seen.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class WebResourceClientTest {
    private MainActivity activity;
    private XWalkView view;
    private final List<String> finishedLoads = new ArrayList<String>();

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.findViewById(R.id.xwalkview);
        // The app's client, noting the loads that the view reports finished.
        view.setResourceClient(new WebResourceClient(view, activity) {
            @Override
            public void onLoadFinished(XWalkView view, String url) {
                // super runs first so the app's own handling of a finished load still happens
                // before the url is noted.
                super.onLoadFinished(view, url);
                finishedLoads.add(url);
            }
        });
    }

    @Test
    public void plainHttpIsBlockedWithADialogWhileHttpsGoesOn() {
        view.load("https://modern.bankportal.example/accounts", null);
        assertEquals("https://modern.bankportal.example/accounts", view.getUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        view.load("http://modern.bankportal.example/accounts", null);
        // The http load leaves the view on the https page and shows the dialog instead.
        assertEquals("https://modern.bankportal.example/accounts", view.getUrl());
        AlertDialog dialog = Dialogs.latest();
        assertEquals(activity.getString(R.string.connection_error), Dialogs.message(dialog));
        Dialogs.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorOffersRepeatThatReloadsAndCloseThatFinishes() {
        // Called directly, as the engine would on a failed load of the start address.
        view.getResourceClient().onReceivedLoadError(view, -2, "host not found", MainActivityTest.AUTH_URL);
        AlertDialog dialog = Dialogs.latest();
        assertEquals(activity.getString(R.string.connection_error), Dialogs.message(dialog));
        // The positive button is repeat: it reloads the failed url, which the subclass sees as one
        // finished load, and the activity stays.
        Dialogs.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, finishedLoads.size());
        assertEquals(MainActivityTest.AUTH_URL, finishedLoads.get(0));
        assertFalse(activity.isFinishing());

        view.getResourceClient().onReceivedLoadError(view, -2, "host not found", MainActivityTest.AUTH_URL);
        // The negative button closes and finishes the activity.
        Dialogs.click(Dialogs.latest(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tlsErrorCancelsTheLoadAndFinishesOnOk() {
        final List<Boolean> answers = new ArrayList<Boolean>();
        // The error argument is null, so this path must not need it; the callback is answered
        // false before the dialog is read.
        view.getResourceClient().onReceivedSslError(view, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean proceed) {
                answers.add(proceed);
            }
        }, null);

        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        AlertDialog dialog = Dialogs.latest();
        assertEquals(activity.getString(R.string.incorrect_certificate), Dialogs.message(dialog));
        Dialogs.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}

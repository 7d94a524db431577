/*
 * Exercises the NativeBridge that MainActivity sets on the view as the Android JavaScript
 * interface. Cases cover app and device facts, the root and keyguard checks, the dialog for an
 * unsecured device, saving a Base64 PDF under files/pdf and offering it through a FileProvider
 * chooser, opening a link in another app, and the push token. Calls that show dialogs go through
 * onBridgeThread, which calls from a worker thread as the page would and then runs the main looper
 * so the posted dialog exists before it is read.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.talronor.security.tamperdetector.TamperDetector;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    private MainActivity activity;
    private NativeBridge bridge;

    @Before
    public void startApp() throws Exception {
        // FileProvider keeps the parsed roots of an earlier test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is reached by reflection; if the support library renames it
        // this fails with NoSuchFieldException.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The type witness is needed because the generic findViewById result is chained straight
        // into a call.
        bridge = (NativeBridge) activity.<org.xwalk.core.XWalkView>findViewById(R.id.xwalkview)
                .getJavascriptInterface("Android");
    }

    @Test
    public void appFactsDescribeTheNativeApp() throws Exception {
        assertTrue(bridge.isNative());
        // A fixed version string, so any version change must change this test too.
        assertEquals("1.0.7", bridge.getAppVersion());
        JSONObject device = new JSONObject(bridge.getPushDeviceData());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, device.getString("model"));
        assertEquals("Android", device.getString("systemName"));
        assertEquals(Build.VERSION.RELEASE, device.getString("systemVersion"));
    }

    @Test
    public void nativeChecksFindNoRootOnThisMachine() {
        TamperDetector detector = new TamperDetector();
        assertFalse(detector.a());
        assertFalse(detector.b());
        assertFalse(detector.c());
        // The bridge's answer is checked along with the detector's three, all false on the machine
        // running the tests.
        assertFalse(bridge.isDeviceRooted());
    }

    @Test
    public void passphraseLockFollowsTheKeyguard() {
        KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // The shadow changes the keyguard state between calls, so the bridge must read it on each
        // call rather than once.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        assertTrue(bridge.isDevicePassphraseLocked());
        shadowOf(keyguard).setIsKeyguardSecure(false);
        assertFalse(bridge.isDevicePassphraseLocked());
    }

    @Test
    public void unsecuredDeviceErrorShowsTheRootedDialogAndSetsTheFlag() throws Exception {
        onBridgeThread(() -> bridge.showUnsecuredDeviceError());

        AlertDialog dialog = Dialogs.latest();
        assertEquals(activity.getString(R.string.rooted_device_msg), Dialogs.message(dialog));
        // Not cancelable, so back cannot dismiss it; the positive button is the way out, and it
        // finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(activity.getSharedPreferences("com.talronor.security.webviewapp.PREFERENCES",
                Context.MODE_PRIVATE).getBoolean("root_message_showed", false));
        Dialogs.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadSavesTheLastPdfAndOffersItToViewers() throws Exception {
        File dir = new File(activity.getFilesDir(), "pdf");
        // A file left from before must be deleted, so only the newest PDF stays in the folder.
        File earlier = new File(dir, "earlier.pdf");
        assertTrue(earlier.createNewFile());
        byte[] pdf = "%PDF-1.4 statement".getBytes("US-ASCII");

        // Only march.pdf lands in files/pdf, so the ../statements/ part of the name is dropped
        // rather than followed.
        bridge.downloadUrl(Base64.encodeToString(pdf, Base64.DEFAULT), "../statements/march.pdf");

        assertFalse(earlier.exists());
        assertArrayEquals(new String[] {"march.pdf"}, dir.list());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        // The Uri carries the app's FileProvider authority, and reading it back through the
        // content resolver gives the decoded bytes.
        assertEquals(activity.getString(R.string.file_share_authority), uri.getAuthority());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        assertArrayEquals(pdf, in.readAllBytes());
        in.close();
    }

    @Test
    public void downloadThatCannotBeWrittenShowsTheError() throws Exception {
        // An empty file name leads to the write error dialog and no chooser.
        onBridgeThread(() -> bridge.downloadUrl(Base64.encodeToString(new byte[] {1}, Base64.DEFAULT), ""));

        assertEquals(activity.getString(R.string.message_write_pdf_error), Dialogs.message(Dialogs.latest()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openUrlStartsAHandlerOrSaysThereIsNone() throws Exception {
        String url = "https://www.bankportal.example/help";
        onBridgeThread(() -> bridge.openUrl(url));
        // No handler is registered yet, so nothing starts and the no-handler message naming the
        // url is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.message_no_intent_handler, url),
                Dialogs.message(Dialogs.latest()));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Once a browser resolves this same VIEW intent, the call starts it; no dialog is
        // expected, so it runs on the test thread.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        bridge.openUrl(url);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void pushTokenIsMintedOnFirstAskAndKeptAfter() {
        // The first ask gives null, the next a token, and later asks that same token, so the first
        // ask must start minting without waiting for it.
        assertNull(bridge.getPushToken());
        String token = bridge.getPushToken();
        assertNotNull(token);
        assertEquals(token, bridge.getPushToken());
    }

    /** Calls the bridge the way the web runtime does: on a thread of its own, not the UI thread. */
    private static void onBridgeThread(Runnable call) throws Exception {
        // A one-element array lets the lambda hand a throwable back to the test thread.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        thread.start();
        // join waits for the call to end; a failure is then rethrown here so the test fails rather
        // than only the worker.
        thread.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call failed off the UI thread", thrown[0]);
        }
        // Runs what the call posted to the main thread, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

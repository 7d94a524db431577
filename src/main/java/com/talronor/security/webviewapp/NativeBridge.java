/*
 * Exposes device functions to page script in the XWalk web view through @JavascriptInterface
 * methods: app and device facts, a lock-screen check, saving and opening a base64 PDF, opening
 * external URLs, the push token and device data. Every method works only through the owning
 * MainActivity. Methods that show dialogs post that work with runOnUiThread. The PDF directory is
 * cleared when the bridge is built and again before each download, so the bridge keeps at most one
 * saved PDF.
 */
package com.talronor.security.webviewapp;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.q;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xwalk.core.JavascriptInterface;

public final class NativeBridge {

    private static final String TAG = "NativeAPI";
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";
    /**
     * Owning activity, used as the Context for files, system services, intents and UI-thread
     * dialogs.
     */
    private MainActivity activity;

    NativeBridge(MainActivity activity) {
        this.activity = activity;
        PdfStorage.clearPdfDirectory(activity);
    }

    @JavascriptInterface
    public final boolean isNative() {
        // Page script can call this to tell the app apart from a plain browser, where the bridge
        // object is absent.
        return true;
    }

    @JavascriptInterface
    public final String getAppVersion() {
        return "1.0.7";
    }

    @JavascriptInterface
    public final boolean isDeviceRooted() {
        return MainActivity.isDeviceRooted();
    }

    @JavascriptInterface
    public final boolean isDevicePassphraseLocked() {
        boolean result = false;
        // Before Android M the LOCK_PATTERN_ENABLED setting is read. A missing setting is logged
        // and leaves result false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // confirm that android unlock passphrase is set up
                ContentResolver cr = activity.getContentResolver();
                result = Settings.Secure.getInt(cr, Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
            } catch (Settings.SettingNotFoundException e) {
                Log.e(TAG, "", e);
            }
        }
        // From M on, or when no pattern was found, isKeyguardSecure decides, so a PIN or password
        // lock also counts.
        if (!result) {
            // otherwise rely on the keyguard state
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            result = keyguardManager.isKeyguardSecure();
        }
        return result;
    }

    @JavascriptInterface
    public final void downloadUrl(String base64, String filename) {
        // save PDF in temporary folder and share
        try {
            Context context = activity;
            PdfStorage.clearPdfDirectory(context);
            File dir = PdfStorage.getPdfDirectory(context);
            // Only the last path segment of filename is kept, so "../x/report.pdf" is written as
            // pdf/report.pdf inside the app's files directory.
            File path = new File(dir, new File(filename).getName());
            byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
            BufferedOutputStream osw = new BufferedOutputStream(new FileOutputStream(path));
            try {
                osw.write(buffer);
                osw.flush();
            } finally {
                // Closing in finally keeps a failed write from leaving the file handle open.
                osw.close();
            }

            // share content
            Uri uri = FileProvider.getUriForFile(
                    context, context.getString(R.string.file_share_authority), path);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // The FileProvider content URI points at a private file, and this flag lets the viewer
            // picked in the chooser read it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(
                    Intent.createChooser(intent, context.getString(R.string.action_share_pdf)));

        } catch (IOException e) {
            Log.w(TAG, "Cannot save file.", e);
            // Bridge calls come on a background thread; dialogs are shown on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder abd = new AlertDialog.Builder(activity);
                    abd.setMessage(activity.getString(R.string.message_write_pdf_error));
                    abd.create().show();
                }
            });
        }
    }

    @JavascriptInterface
    public final void openUrl(final String url) {
        Uri location = Uri.parse(url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(location);
        // resolveActivity returns null when no installed app handles the URI. In that case nothing
        // is started and the user gets a dialog instead.
        if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(browserIntent);
        } else {
            // A missing or non-http(s) scheme is only logged as a likely cause. The dialog below
            // is shown either way.
            String scheme = location.getScheme();
            if (null == scheme || !(SCHEME_HTTP.equals(scheme) || SCHEME_HTTPS.equals(scheme))) {
                Log.w(TAG, "URL should start with either http or https");
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder abd = new AlertDialog.Builder(activity);
                    // The resource message is a format string that receives the raw URL as its
                    // argument.
                    abd.setMessage(String.format(activity.getString(R.string.message_no_intent_handler), url));
                    abd.create().show();
                }
            });
        }
    }

    @JavascriptInterface
    public final String getPushToken() {
        // Reads a token object with instanceId.b(). If it is null, or token.b(h.c) is true, it
        // calls FirebaseInstanceIdService.a with instanceId.a.a(). Either way it returns the field
        // a of the token it read, or null.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        q token = instanceId.b();
        if (token == null || token.b(com.google.firebase.iid.h.c)) {
            FirebaseInstanceIdService.a(instanceId.a.a());
        }
        return token != null ? token.a : null;
    }

    @JavascriptInterface
    public final void showUnsecuredDeviceError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showRootedDialog();
            }
        });
    }

    @JavascriptInterface
    public final String getPushDeviceData() throws JSONException {
        // Produces a string such as {"model":"<maker>
        // <model>","systemName":"Android","systemVersion":"<release>"}.
        JSONObject res = new JSONObject();
        res.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        res.put("systemName", "Android");
        res.put("systemVersion", Build.VERSION.RELEASE);
        return res.toString();
    }

}

/*
 * Registers the pinning test root certificates with the Chromium X509Util, then returns the start
 * URL for the web view. It falls back to a fixed default URL and shows a dialog when the URL is
 * not valid.
 */
package com.talronor.security.webviewapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import org.chromium.net.X509Util;

public class AuthUrlLoader {
    private static final String TAG = AuthUrlLoader.class.getName();

    static final String URL_PREF = "url";
    static final String NATIVE_PREF = "native_test";

    public static String loadAuthUrl(Activity activity) {

        String url = null;
        PreferenceManager.getDefaultSharedPreferences(activity);

        // register test root certificates
        try {
            // Each entry of PinningConfig.certificates is decoded to bytes and added as a test
            // root. The try wraps the whole loop, so a failure on one entry also skips every later
            // entry.
            for (int[] cert : PinningConfig.certificates) {
                X509Util.addTestRootCertificate(CertificateDecoder.decode(cert));
            }

        } catch (Exception exc) {
            Log.e(TAG, "Cannot load certificates", exc);
            // A certificate failure is reported only as a short toast, and URL resolution still
            // goes on.
            Toast.makeText(activity, activity.getString(R.string.app_name) + ": " +
                            activity.getString(R.string.message_test_certs_error),
                    Toast.LENGTH_SHORT).show();
        }

        // validate url
        if (TextUtils.isEmpty(url)) {
            url = "https://modern.bankportal.example/auth";   /* default url */
        }

        // An invalid URL makes the method return null after the dialog, so callers must handle a
        // null result.
        if (!URLUtil.isValidUrl(url)) {
            url = null;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("No valid url");
            builder.show();
        }


        return url;
    }


}

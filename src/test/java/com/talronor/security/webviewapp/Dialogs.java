/*
 * Small helpers the activity and bridge tests share to read the last dialog and press its buttons.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;

/** Reads and answers the dialog that the app showed last. */
final class Dialogs {
    static AlertDialog latest() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Fails with this message rather than returning null, so callers can use the dialog at
        // once.
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs what the click posted, such as finishing the activity,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

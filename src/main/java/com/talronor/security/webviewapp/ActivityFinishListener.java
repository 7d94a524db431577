/*
 * Dialog button handler that finishes the activity it was built with, whichever button it is
 * attached to and whatever button index arrives.
 */
package com.talronor.security.webviewapp;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityFinishListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

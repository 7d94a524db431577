package com.talronor.security.webviewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xwalk.core.XWalkCookieManager;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String AUTH_URL = "https://modern.bankportal.example/auth";

    @Test
    public void startLoadsTheDefaultAddressWithClientAndBridge() {
        XWalkPreferences.setValue("remote-debugging", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XWalkView view = activity.findViewById(R.id.xwalkview);

        assertSame(RuntimeEnvironment.getApplication(), FirebaseApp.getInstance().a());
        ActionBar bar = activity.getActionBar();
        assertTrue(bar == null || !bar.isShowing());
        assertFalse(XWalkPreferences.getValue("remote-debugging"));
        assertTrue(view.performLongClick());
        assertTrue(view.getResourceClient() instanceof WebResourceClient);
        assertTrue(view.getJavascriptInterface("Android") instanceof NativeBridge);
        assertEquals(AUTH_URL, view.getUrl());
    }
}

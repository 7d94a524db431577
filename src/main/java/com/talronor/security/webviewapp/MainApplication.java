/*
 * Initializes Firebase when the process starts, before any activity or service runs.
 */
package com.talronor.security.webviewapp;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}

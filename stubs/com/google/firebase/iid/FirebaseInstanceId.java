// Stand-in for Firebase's FirebaseInstanceId (the token server can't be had here): the current
// push token record of the initialised app, or null before one is minted.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public final FirebaseApp a;
    private q token;

    private FirebaseInstanceId(FirebaseApp app) {
        this.a = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.a != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    /** The current token record, or null. */
    public synchronized q b() {
        return token;
    }

    synchronized void setToken(q token) {
        this.token = token;
    }
}

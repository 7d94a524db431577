// Stand-in for Firebase's FirebaseInstanceIdService: a token refresh. In place of the token
// server it mints a new random token for the app's instance.
package com.google.firebase.iid;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceIdService {
    private static final SecureRandom random = new SecureRandom();

    /** Starts a token refresh for the app of the given context. */
    public static void a(Context context) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        FirebaseInstanceId.getInstance().setToken(new q(token, h.c, System.currentTimeMillis()));
    }
}

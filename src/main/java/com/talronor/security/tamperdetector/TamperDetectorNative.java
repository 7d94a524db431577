/*
 * Loads its native library when the class initializes and declares three boolean checks
 * implemented there.
 */
package com.talronor.security.tamperdetector;

import android.support.annotation.Keep;

// Integrity checks implemented in the native tamper_detector library
@Keep
public class TamperDetectorNative {
    static {
        System.loadLibrary("tamper_detector");
    }

    /**
     * Package-private, so outside code gets instances only through TamperDetector.
     */
    TamperDetectorNative() {
    }

    @Keep
    public final native boolean a();

    @Keep
    public final native boolean b();

    @Keep
    public final native boolean c();
}

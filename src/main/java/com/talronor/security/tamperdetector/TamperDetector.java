/*
 * Final, empty subclass that gives other packages instances of the native checks.
 */
package com.talronor.security.tamperdetector;

public final class TamperDetector extends TamperDetectorNative {
}

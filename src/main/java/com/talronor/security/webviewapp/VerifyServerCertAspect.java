/*
 * AspectJ around-advice wraps every execution of X509Util.verifyServerCertificates. The system
 * check runs first. Only when it succeeds does the advice parse the presented chain and test the
 * first certificate. That certificate must either match the pinned certificate's signature or pass
 * a strict hostname check for one of the trusted hosts. Failures come back as
 * AndroidCertVerifyResult status codes rather than exceptions. The singleton field and static
 * methods follow the AspectJ aspectOf and hasAspect contract.
 */
package com.talronor.security.webviewapp;

import android.util.Log;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.chromium.net.AndroidCertVerifyResult;
import org.chromium.net.X509Util;

// Adds certificate pinning on top of the system verification of X509Util.verifyServerCertificates.
@Aspect
public class VerifyServerCertAspect {
    /**
     * Built once in the static initializer. It is null if construction threw, and the cause is
     * then kept in initError.
     */
    public static final VerifyServerCertAspect instance;
    public static final String TAG = "VerifyServerCertAspect";
    private static final String POINTCUT_METHOD =
            "execution(* org.chromium.net.X509Util.verifyServerCertificates(..))";
    /**
     * Counts advised calls. It is only ever incremented, inside the synchronized advice.
     */
    private static int verificationCount = 0;

    private static Throwable initError;
    static {
        VerifyServerCertAspect result = null;
        try {
            result = new VerifyServerCertAspect();
        } catch(Throwable e) {
            initError = e;
        }
        instance = result;
    }

    public static VerifyServerCertAspect getInstance() {
        if(instance == null) {
            // When no instance could be built, the failure is reported as NoAspectBoundException
            // carrying the initialization error.
            throw new NoAspectBoundException(
                    "com.talronor.security.webviewapp.VerifyServerCertAspect", initError);
        }
        return instance;
    }

    public static VerifyServerCertAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    private StrictHostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    // true if the certificate is valid for any of the trusted hosts
    private synchronized boolean verifyHostname(X509Certificate cert) {
        boolean verified = false;
        String[] hosts = TrustedHosts.getHosts();
        for(String host : hosts) {
            try {
                // StrictHostnameVerifier signals a mismatch by throwing SSLException, so a normal
                // return marks success and ends the loop.
                hostnameVerifier.verify(host, cert);
                verified = true;
                break;
            } catch (SSLException e) {
            }
        }
        return verified;
    }

    @Around(POINTCUT_METHOD)
    public final synchronized Object aroundVerifyServerCertificates(ProceedingJoinPoint pjp) throws
            KeyStoreException, NoSuchAlgorithmException, CertificateException, Throwable {

        verificationCount++;
        // proceed() runs the system verification with the original arguments. A non-zero status
        // from it is returned unchanged.
        AndroidCertVerifyResult verifyResult = (AndroidCertVerifyResult) pjp.proceed();

        if (verifyResult.getStatus() != 0) {
            Log.e(TAG, "System certificate verification failed: " + verifyResult.getStatus());
            return verifyResult;
        }

        // The first argument is the chain as byte arrays, and index 0 is treated as the server
        // certificate. Any entry that cannot be parsed ends verification with status -5.
        byte[][] bCertChain = (byte[][]) pjp.getArgs()[0];
        X509Certificate[] certChain = new X509Certificate[bCertChain.length];
        try {
            for (int i = 0; i < bCertChain.length; i++) {
                certChain[i] = X509Util.createCertificateFromBytes(bCertChain[i]);
            }
        } catch (CertificateException e) {
            return new AndroidCertVerifyResult(-5);
        }

        // The pinned certificate is decoded on every call, after the chain has parsed. A
        // CertificateException here propagates out of the advice.
        X509Certificate pinnedCert = X509Util.createCertificateFromBytes(
                CertificateDecoder.decode(PinningConfig.pinnedCertificate));

        boolean serverCertTrusted;
        final X509Certificate serverCert = certChain[0];
        boolean hostnameVerified = verifyHostname(serverCert);
        boolean serverCertSigEquals = Arrays.equals(serverCert.getSignature(),
                pinnedCert.getSignature());
        // Either check is enough. A leaf whose signature bytes equal the pinned certificate's
        // passes with no host match, and a leaf valid for a trusted host passes with any
        // signature. Only when both fail does the status become -2.
        serverCertTrusted = serverCertSigEquals || hostnameVerified;
        if (!serverCertTrusted) {
            verifyResult = new AndroidCertVerifyResult(-2);
        }

        if (verifyResult.getStatus() != 0) {
            // The status can only be -2 here, because a non-zero system result already returned
            // above.
            Log.e(TAG, "Certificate Pinning FAILED");
            Log.e(TAG, "Server certificate: " + serverCert.toString());
            Log.e(TAG, "Pinned certificate: " + pinnedCert.toString());
            return verifyResult;
        }

        return verifyResult;
    }
}

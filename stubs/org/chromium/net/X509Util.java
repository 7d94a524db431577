// Replacement for the Chromium network stack's X509Util (part of the web runtime, not served): it
// verifies a server's certificate chain against the platform's trusted roots and the test roots
// added to it. Status: 0 ok, -1 failed, -2 no trusted root, -3 expired, -4 not yet valid,
// -5 unparsable.
package org.chromium.net;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class X509Util {
    private static final List<X509Certificate> testRoots = new ArrayList<X509Certificate>();

    public static X509Certificate createCertificateFromBytes(byte[] derBytes) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(derBytes));
    }

    public static synchronized void addTestRootCertificate(byte[] rootCertBytes) throws CertificateException {
        X509Certificate root = createCertificateFromBytes(rootCertBytes);
        if (!testRoots.contains(root)) {
            testRoots.add(root);
        }
    }

    /**
     * The host argument is never read and no key-usage check is made, so -6 never comes back here;
     * Chromium's verifier passes the host to the platform's trust check and rejects leaf
     * certificates not meant for server use.
     */
    public static AndroidCertVerifyResult verifyServerCertificates(byte[][] certChain, String authType, String host) {
        X509Certificate[] chain = new X509Certificate[certChain.length];
        try {
            for (int i = 0; i < certChain.length; i++) {
                chain[i] = createCertificateFromBytes(certChain[i]);
            }
        } catch (CertificateException e) {
            return new AndroidCertVerifyResult(-5);
        }
        try {
            chain[0].checkValidity();
        } catch (CertificateExpiredException e) {
            return new AndroidCertVerifyResult(-3);
        } catch (CertificateNotYetValidException e) {
            return new AndroidCertVerifyResult(-4);
        }
        try {
            if (trusts(null, chain, authType)
                    || (hasTestRoots() && trusts(testRootStore(), chain, authType))) {
                return new AndroidCertVerifyResult(0);
            }
            return new AndroidCertVerifyResult(-2);
        } catch (Exception e) {
            return new AndroidCertVerifyResult(-1);
        }
    }

    private static synchronized boolean hasTestRoots() {
        return !testRoots.isEmpty();
    }

    private static synchronized KeyStore testRootStore() throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        for (int i = 0; i < testRoots.size(); i++) {
            store.setCertificateEntry("root" + i, testRoots.get(i));
        }
        return store;
    }

    private static boolean trusts(KeyStore roots, X509Certificate[] chain, String authType) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(roots);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                try {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    return true;
                } catch (CertificateException e) {
                    return false;
                }
            }
        }
        return false;
    }
}

/*
 * Runs the chain check in X509Util on the app's pinned server certificate and on test certificates
 * read from resources, and compares the status codes it gives. A chain ending in the app's first
 * root passes with 0 for the pinned certificate and for the googleapis one. Another leaf under
 * that same root gets -2. A chain with no root and a short malformed array get -2 and -5, the
 * failures the system check gives.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.chromium.net.X509Util;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificatePinningTest {
    private static final String AUTH_TYPE = "ECDHE_ECDSA";
    private byte[] root;

    @Before
    public void startAppThatRegistersTheTestRoots() {
        // Setup of the activity runs before any verify call, so whatever the app puts in place at
        // start is active for every case.
        Robolectric.buildActivity(MainActivity.class).setup();
        root = CertificateDecoder.decode(PinningConfig.certificates[0]);
    }

    @Test
    public void pinnedServerAndTrustedHostsPass() throws Exception {
        byte[] pinned = CertificateDecoder.decode(PinningConfig.pinnedCertificate);
        assertEquals(0, verify(pinned, root));
        assertEquals(0, verify(testCertificate("googleapis.der"), root));
    }

    @Test
    public void anotherLeafOfTheSameRootIsRefusedByThePin() throws Exception {
        assertEquals(-2, verify(testCertificate("other.der"), root));
    }

    @Test
    public void systemFailuresComeBackUnchanged() throws Exception {
        // No root is passed here, so this chain has nothing to end in; the four-byte array below
        // is no whole certificate.
        assertEquals(-2, verify(testCertificate("stranger.der")));
        assertEquals(-5, verify(new byte[] {0x30, 0x03, 0x02, 0x01}, root));
    }

    private static int verify(byte[]... chain) {
        // Every chain uses the same key-exchange type and host, so only the certificates differ
        // between cases; getStatus gives the int compared above.
        return X509Util.verifyServerCertificates(chain, AUTH_TYPE, "modern.bankportal.example").getStatus();
    }

    private static byte[] testCertificate(String name) throws Exception {
        // Names resolve under /certs on the test classpath; a missing file gives a null stream and
        // a NullPointerException at readAllBytes.
        InputStream in = CertificatePinningTest.class.getResourceAsStream("/certs/" + name);
        byte[] certificate = in.readAllBytes();
        in.close();
        return certificate;
    }
}

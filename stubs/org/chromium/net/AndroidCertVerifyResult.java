// Replacement for the Chromium network stack's AndroidCertVerifyResult (part of the web runtime,
// not served): the status of a certificate chain's verification.
package org.chromium.net;

public class AndroidCertVerifyResult {
    private final int status;

    public AndroidCertVerifyResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

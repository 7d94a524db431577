/*
 * Supplies the host names that VerifyServerCertAspect checks server certificates against.
 */
package com.talronor.security.webviewapp;

public class TrustedHosts {
    private static final String hosts[] = {
            ".googleapis.com",
            ".gstatic.com"
    };

    public static final String[] getHosts() {
        return hosts;
    }

}

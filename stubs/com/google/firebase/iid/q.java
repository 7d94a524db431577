// Stand-in for Firebase's token record: the token (a), the version it was minted for and when.
package com.google.firebase.iid;

public class q {
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public final String a;
    private final String version;
    private final long mintedAt;

    q(String token, String version, long mintedAt) {
        this.a = token;
        this.version = version;
        this.mintedAt = mintedAt;
    }

    /** True when the token is stale: minted for another version, or more than a week ago. */
    public boolean b(String currentVersion) {
        return !version.equals(currentVersion) || System.currentTimeMillis() - mintedAt > MAX_AGE_MS;
    }
}

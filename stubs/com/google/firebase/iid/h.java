// Stand-in for Firebase's token settings: c, the version that tokens are minted for.
package com.google.firebase.iid;

public class h {
    public static final String c = "1";
}

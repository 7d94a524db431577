package com.talronor.security.tamperdetector;

public final class R {
    public static final class id {
        public static final int text = 2131099690;
        public static final int title = 2131099693;
    }

    public static final class string {
        public static final int app_name = 2131492880;
    }
}

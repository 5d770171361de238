package com.velberen.android.identity.signin.universal.impl;

public final class R {

    public static final class layout {
        public static int primaryLayout = 2131559072;
        public static int universal_identity_sign_in_fragment = 0x7f0d01a0;
    }

    public static final class string {
        public static int string_7f140921 = 2132019489;
        public static int string_7f140920 = 2132019488;
        public static int primaryString = 2132019490;
        public static int sts_error_alert_button = 0x7f145a2a;
        public static int sts_error_alert_message = 0x7f145a2b;
        public static int sts_error_alert_title = 0x7f145a2c;
    }
}

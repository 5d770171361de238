package com.velberen.android.identity.signin.universal.impl;

public final class R {

    public static final class layout {
        public static int primaryLayout = 2131559072;
    }

    public static final class string {
        public static int string_7f140921 = 2132019489;
        public static int string_7f140920 = 2132019488;
        public static int primaryString = 2132019490;
    }
}

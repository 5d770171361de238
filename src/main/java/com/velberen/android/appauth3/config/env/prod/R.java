package com.velberen.android.appauth3.config.env.prod;

public final class R {
    public static final class raw {
        public static int config = 2131951651;
    }
}

package com.velberen.gravity.compose.button;

public final class R {
    public static final class drawable {
        public static int res1 = 2131232224;
    }

    public static final class string {
        public static int res35 = 2132018115;
    }
}

package com.velberen.gravity.compose.divider;

public final class R {
    public static final class string {
        public static int res1 = 2132018399;
    }
}

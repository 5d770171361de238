package com.velberen.gravity.compose.accordion;

public final class R {
    public static final class string {
        public static int res35 = 2132018381;
        public static int res2 = 2132018380;
    }
}

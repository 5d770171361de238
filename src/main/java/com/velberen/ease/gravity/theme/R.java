package com.velberen.ease.gravity.theme;

public final class R {
    public static final class integer {
        public static int res32 = 2131427392;
    }

    public static final class string {
        public static int res3 = 2132018471;
    }
}

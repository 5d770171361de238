package com.velberen.gravity.compose.loadingindicator;

public final class R {

    public static final class plurals {
        public static int loadingIndicatorPluralsResource = 0x7f120002;
    }

    public static final class string {
        public static int loadingIndicatorStringResource = 0x7f1404d7;
    }
}

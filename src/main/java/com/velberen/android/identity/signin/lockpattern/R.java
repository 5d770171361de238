package com.velberen.android.identity.signin.lockpattern;

public final class R {
    public static final class color {
        public static int patternColorAccent = 2131100702;
    }

    public static final class drawable {
        public static int iconPatternDotDefault = 2131234125;
        public static int iconPatternCell = 2131234124;
        public static int iconPatternCellActive = 2131234246;
        public static int iconPatternCellHighlight = 2131234248;
        public static int iconPatternDot = 2131234123;
        public static int iconPatternDotActive = 2131234247;
    }

    public static final class string {
        public static int labelPatternHint = 2132019478;
    }
}

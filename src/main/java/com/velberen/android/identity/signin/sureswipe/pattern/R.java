package com.velberen.android.identity.signin.sureswipe.pattern;

public final class R {
    public static final class id {
        public static int patternViewContainer = 2131363383;
        public static int patternViewRoot = 2131363327;
        public static int continue_button = 2131382272;
        public static int pattern_view = 2131382273;
    }

    public static final class layout {
        public static int patternViewLayout = 2131558826;
    }

    public static final class style {
        public static int patternViewStyle = 2132083201;
    }
}

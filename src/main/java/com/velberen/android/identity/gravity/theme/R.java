package com.velberen.android.identity.gravity.theme;

public final class R {
    public static final class style {
        public static int ArtificialStackFrames = 2132083556;
        public static int a = 2132083555;
    }
}

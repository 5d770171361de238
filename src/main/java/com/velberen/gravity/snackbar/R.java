package com.velberen.gravity.snackbar;

public final class R {
    public static final class drawable {
        public static int ArtificialStackFrames = 0x7f080627;
    }

    public static final class string {
        public static int ICustomTabsCallbackStub = 0x7f14053a;
    }
}

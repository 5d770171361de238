package com.velberen.android.identity.signin.forgots.impl;

public final class R {
    public static final class id {
        public static int ArtificialStackFrames = 2131363262;
        public static int ICustomTabsCallbackStub = 2131363265;
        public static int a = 2131363263;
    }

    public static final class layout {
        public static int CoroutineDebuggingKt = 2131558786;
    }

    public static final class style {
        public static int ArtificialStackFrames = 2132083927;
    }
}

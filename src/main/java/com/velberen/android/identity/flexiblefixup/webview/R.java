package com.velberen.android.identity.flexiblefixup.webview;

public final class R {
    public static final class id {
        public static int ArtificialStackFrames = 2131362074;
        public static int CoroutineDebuggingKt = 2131362072;
        public static int ICustomTabsCallback = 2131362073;
    }

    public static final class layout {
        public static int ICustomTabsCallbackStub = 2131558514;
    }

    public static final class string {
        public static int ArtificialStackFrames = 2132019207;
        public static int CoroutineDebuggingKt = 2132019208;
        public static int ICustomTabsCallback = 2132019209;
        public static int a = 2132019210;
        public static int cancel = 2132073472;
        public static int continue_btn = 2132073473;
    }
}

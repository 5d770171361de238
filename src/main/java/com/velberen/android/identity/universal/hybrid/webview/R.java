package com.velberen.android.identity.universal.hybrid.webview;

public final class R {
    public static final class layout {
        public static int ICustomTabsCallback = 2131558828;
    }

    public static final class style {
        public static int a = 2132083931;
    }
}

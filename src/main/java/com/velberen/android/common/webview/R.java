package com.velberen.android.common.webview;

public final class R {

    public static final class styleable {
        public static int attribute;
        public static int[] attributes = {2130970493};
    }
}

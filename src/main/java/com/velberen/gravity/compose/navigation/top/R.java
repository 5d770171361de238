package com.velberen.gravity.compose.navigation.top;

public final class R {

    public static final class string {
        public static int navigationTopStringResource_4ca = 0x7f1404ca;
        public static int navigationTopStringResource = 0x7f1404c9;
    }
}

package com.velberen.gravity.compose.inline.alert;

public final class R {

    public static final class string {
        public static int alertStringResource_3c5 = 0x7f1403c5;
        public static int alertStringResource_3c8 = 0x7f1403c8;
        public static int alertStringResource_3c7 = 0x7f1403c7;
        public static int alertStringResource = 0x7f1403c6;
    }
}

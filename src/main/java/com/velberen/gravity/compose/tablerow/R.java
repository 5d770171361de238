package com.velberen.gravity.compose.tablerow;

public final class R {

    public static final class string {
        public static int tableRowStringResource_503 = 0x7f140503;
        public static int tableRowStringResource_501 = 0x7f140501;
    }
}

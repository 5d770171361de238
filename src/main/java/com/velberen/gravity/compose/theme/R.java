package com.velberen.gravity.compose.theme;

public final class R {

    public static final class bool {
        public static int themeBoolResource = 0x7f050006;
    }
}

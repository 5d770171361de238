package com.velberen.gravity.compose.checkbox;

public final class R {
    public static final class drawable {
        public static int res1 = 2131232269;
    }
}

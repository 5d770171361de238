package com.velberen.gravity.compose.radiobutton;

public final class R {

    public static final class string {
        public static int radioButtonStringResource_4ff = 0x7f1404ff;
        public static int radioButtonStringResource = 0x7f1404fe;
    }
}

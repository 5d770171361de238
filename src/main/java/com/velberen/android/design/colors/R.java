package com.velberen.android.design.colors;

public final class R {

    public static final class color {
        public static int ArtificialStackFrames;

        static {
            R.color.ArtificialStackFrames = 2131101414;
        }
        public static int error_button_text = 0x7f062a01;
    }
}

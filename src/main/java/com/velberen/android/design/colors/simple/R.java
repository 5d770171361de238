package com.velberen.android.design.colors.simple;

public final class R {

    public static final class color {
        public static int ArtificialStackFrames;
        public static int ICustomTabsCallback;

        static {
            R.color.ArtificialStackFrames = 2131101427;
            R.color.ICustomTabsCallback = 2131101429;
        }
        public static int dialog_button_text = 0x7f062a00;
    }
}

package com.velberen.android.design.fonts;

public final class R {

    public static final class font {
        public static int a;

        static {
            R.font.a = 2131296281;
        }
    }
}

package com.velberen.optimist.font.resources;

public final class R {

    public static final class font {

        public static int primaryFont = 0x7f09000d;

        public static int secondaryFont = 0x7f090016;

        public static int tertiaryFont = 0x7f09001e;
    }
}

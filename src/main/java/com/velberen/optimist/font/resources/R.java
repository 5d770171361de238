package com.velberen.optimist.font.resources;

public final class R {

    public static final class font {

        public static int primaryFont = 0x7f09000d;

        public static int secondaryFont = 0x7f090016;

        public static int tertiaryFont = 0x7f09001e;

        public static int icon_font = 0x7f095000;

        public static int default_font = 0x7f095001;

        public static int default_header_font = 0x7f095002;
    }
}

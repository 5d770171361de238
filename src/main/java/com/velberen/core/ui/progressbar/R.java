package com.velberen.core.ui.progressbar;

public final class R {

    public R() { }

    public static final class string {

        public string() { }

        public static int progressBarLabel = 2132017580;
    }
    public static final class styleable {

        public styleable() { }

        public static int progressStyle;

        public static int progressIndex = 1;

        public static int fillIndex = 1;

        public static int[] progressAttrsA = new int[]{
                2130971008, 2130971012
        };
        public static int[] progressAttrsB = new int[]{
                2130971008, 2130971009
        };

    }

}

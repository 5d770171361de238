package com.velberen.core.ui.textview;

public final class R {
    public R() {
    }

    public static final class styleable {
        public static int[] textAttrs = new int[]{2130969084, 2130971416};
        public static int textAttrsFirstIndex;
        public static int textAttrsSecondIndex = 1;

        public styleable() {
        }
    }
}

package com.velberen.gravity.buttons;

public final class R {
    public static final class id {
        public static int res3 = 2131363858;
    }

    public static final class layout {
        public static int res2 = 2131558694;
    }

    public static final class string {
        public static int res2 = 2132018474;
        public static int res3 = 2132018386;
    }

    public static final class styleable {
        public static int res2 = 0;
        public static int[] res3 = {2130970750};
    }
}

package com.velberen.dialog.fragment.resources;

public final class R {
    public static final class drawable {
        public static int res2 = 2131232270;
    }

    public static final class id {
        public static int res2 = 2131364111;
        public static int res1 = 2131363630;
        public static int res3 = 2131362370;
    }

    public static final class dimen {
        public static int res1 = 2131165615;
    }

    public static final class layout {
        public static int res35 = 2131558571;
        public static int res2 = 2131558568;
        public static int res3 = 2131558560;
    }

    public static final class string {
        public static int res2 = 2132020457;
    }
}

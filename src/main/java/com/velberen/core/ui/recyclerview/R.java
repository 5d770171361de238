package com.velberen.core.ui.recyclerview;

public final class R {

    public R() { }

    public static final class layout {

        public layout() { }
        public static int itemLayout = 2131559037;
    }

    public static final class id {

        public id() { }
        public static int recyclerView = 2131362374;
    }
}

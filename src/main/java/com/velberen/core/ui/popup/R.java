package com.velberen.core.ui.popup;

public final class R {

    public R() { }

    public static final class id {

        public id() { }

        public static int progressBar = 2131363482;
        public static int icon = 2131363481;
        public static int divider = 2131363732;
        public static int title = 2131363483;
    }
}

package com.velberen.standard.dialog.fragment;

public final class R {

    public static final class id {
        public static int alertTitle = 0x7f0a5c03;
        public static int message = 0x7f0a5c04;
        public static int primaryButton = 0x7f0a5c05;
        public static int secondaryButton = 0x7f0a5c06;
        public static int radio_group = 0x7f0a5c07;
        public static int dialog_row_title = 0x7f0a5c08;
        public static int dialog_row_icon = 0x7f0a5c09;
        public static int label = 0x7f0a08ba;
        public static int progressLayout = 0x7f0a2200;
        public static int editText = 0x7f0a2201;
        public static int error = 0x7f0a2202;
    }

    public static final class layout {
        public static int radio_button = 0x7f0d5c01;
        public static int standard_dialog_list_row = 0x7f0d5c03;
    }

    public static final class string {
        public static int alert_ok = 0x7f145c02;
        public static int alert_defaultTitle = 0x7f145c03;
        public static int alert_defaultMessage = 0x7f145c04;
    }
}

package com.velberen.gravity.compose.error.dialog;

public final class R {
    public static final class string {
        public static int res35 = 2132018405;
        public static int res2 = 2132018401;
        public static int res1 = 2132018402;
        public static int res3 = 2132018404;
        public static int res4 = 2132018406;
        public static int res5 = 2132018410;
        public static int res6 = 2132018408;
        public static int res7 = 2132018407;
        public static int res8 = 2132018409;
        public static int res32 = 2132018403;
        public static int res33 = 2132018411;
        public static int gravity_error_dialog_retry = 0x7f144d00;
        public static int gravity_error_dialog_close = 0x7f144d01;
    }
}

package com.velberen.gravity.compose.forms;

public final class R {
    public static final class string {
        public static int helper_text_emphasized = 0x7f147509;
        public static int helper_text_favorable = 0x7f14750a;
        public static int helper_text_warning = 0x7f14750b;
        public static int helper_text_informational = 0x7f14750c;
        public static int required_indicator = 0x7f14e300;
        public static int res35 = 2132018420;
        public static int res2 = 2132018414;
        public static int res1 = 2132018413;
        public static int res3 = 2132018412;
        public static int res8 = 2132018421;
        public static int res32 = 2132018415;
    }
}

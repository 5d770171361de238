package com.velberen.gravity.compose.modalbottomsheet;

public final class R {

    public static final class string {
        public static int modalBottomSheetStringResource_4f9 = 0x7f1404f9;
        public static int modalBottomSheetStringResource_4f7 = 0x7f1404f7;
        public static int modalBottomSheetStringResource_4f8 = 0x7f1404f8;
        public static int modalBottomSheetStringResource_4fc = 0x7f1404fc;
        public static int modalBottomSheetStringResource_4fd = 0x7f1404fd;
        public static int modalBottomSheetStringResource = 0x7f1404fb;
    }
}

package com.velberen.gravity.dialog;

public final class R {

    public static final class color {
        public static int dialogColorResource = 0x7f0602e6;
    }

    public static final class drawable {
        public static int dialogDrawableResource_60e = 0x7f08060e;
        public static int dialogDrawableResource_610 = 0x7f080610;
        public static int dialogDrawableResource_60f = 0x7f08060f;
    }

    public static final class id {
        public static int dialogIdResource_244 = 0x7f0a0244;
        public static int dialogIdResource_249 = 0x7f0a0249;
        public static int dialogIdResource_242 = 0x7f0a0242;
        public static int dialogIdResource_729 = 0x7f0a0729;
        public static int dialogIdResource_730 = 0x7f0a0730;
        public static int dialogIdResource_72b = 0x7f0a072b;
        public static int dialogIdResource_72c = 0x7f0a072c;
        public static int dialogIdResource_72f = 0x7f0a072f;
        public static int dialogIdResource_72a = 0x7f0a072a;
        public static int dialogIdResource_803 = 0x7f0a0803;
        public static int dialogIdResource_732 = 0x7f0a0732;
        public static int dialogIdResource_805 = 0x7f0a0805;
        public static int dialogIdResource_a22 = 0x7f0a0a22;
        public static int dialogIdResource_802 = 0x7f0a0802;
        public static int dialogIdResource = 0x7f0a03ee;
        public static int dialogIdResource_731 = 0x7f0a0731;
        public static int dialogIdResource_804 = 0x7f0a0804;
    }

    public static final class layout {
        public static int dialogLayoutResource = 0x7f0d0115;
    }
}

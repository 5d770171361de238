package com.velberen.gravity.avatar;

public final class R {
    public static final class dimen {
        public static int res35 = 2131165715;
        public static int res2 = 2131165712;
        public static int res1 = 2131165711;
        public static int res3 = 2131165714;
        public static int res4 = 2131165729;
        public static int res5 = 2131165723;
        public static int res6 = 2131165717;
        public static int res7 = 2131165730;
        public static int res8 = 2131165716;
        public static int res9 = 2131166117;
        public static int res10 = 2131166116;
        public static int res11 = 2131166119;
        public static int res12 = 2131166128;
        public static int res13 = 2131166129;
        public static int res14 = 2131166132;
        public static int res15 = 2131166118;
        public static int res16 = 2131166121;
        public static int res17 = 2131166120;
        public static int res18 = 2131166122;
        public static int res19 = 2131166125;
        public static int res20 = 2131166126;
        public static int res21 = 2131166124;
        public static int res22 = 2131166123;
        public static int res23 = 2131166127;
        public static int res24 = 2131166131;
        public static int res25 = 2131166130;
        public static int res26 = 2131166215;
        public static int res27 = 2131166135;
        public static int res28 = 2131166134;
        public static int res29 = 2131166214;
        public static int res30 = 2131166133;
        public static int res31 = 2131165737;
        public static int res32 = 2131165713;
        public static int res33 = 2131165731;
        public static int res34 = 2131165738;
    }

    public static final class drawable {
        public static int res1 = 2131232254;
        public static int res32 = 2131232294;
    }

    public static final class styleable {
        public static int res35 = 2;
        public static int res1 = 1;
        public static int res3 = 3;
        public static int res4 = 6;
        public static int res5 = 5;
        public static int res6 = 7;
        public static int res7 = 4;
        public static int res8 = 8;
        public static int res9 = 10;
        public static int res10 = 11;
        public static int res17 = 14;
        public static int res31 = 9;
        public static int res32 = 0;
        public static int res33 = 13;
        public static int res34 = 12;
        public static int[] res2 = {
                16842766, 16842904, 16843033, 16843087, 2130970958, 2130970959, 2130970960, 2130970961,
                2130970962, 2130970963, 2130970964, 2130970965, 2130970966, 2130970967, 2130970968
        };
    }
}

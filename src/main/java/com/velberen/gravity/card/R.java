package com.velberen.gravity.card;

public final class R {
    public static final class dimen {
        public static int res35 = 2131165830;
        public static int res3 = 2131165847;
    }

    public static final class id {
        public static int res35 = 2131362699;
        public static int res2 = 2131362695;
        public static int res1 = 2131362694;
        public static int res3 = 2131362152;
        public static int res4 = 2131362703;
        public static int res5 = 2131362704;
        public static int res6 = 2131362700;
        public static int res7 = 2131362701;
        public static int res8 = 2131362707;
        public static int res9 = 2131362710;
        public static int res10 = 2131362708;
        public static int res32 = 2131362697;
        public static int res33 = 2131362752;
        public static int res34 = 2131362709;
    }

    public static final class layout {
        public static int res2 = 2131558673;
        public static int res3 = 2131558672;
        public static int res32 = 2131558674;
    }

    public static final class string {
        public static int res3 = 2132018389;
        public static int res32 = 2132018387;
    }

    public static final class styleable {
        public static int res1 = 0;
        public static int res3 = 2;
        public static int res4 = 0;
        public static int res5 = 1;
        public static int res6 = 4;
        public static int res7 = 3;
        public static int res9 = 2;
        public static int res10 = 4;
        public static int res11 = 0;
        public static int res15 = 7;
        public static int res16 = 8;
        public static int res17 = 2;
        public static int res18 = 1;
        public static int res19 = 3;
        public static int res20 = 4;
        public static int res21 = 6;
        public static int res23 = 5;
        public static int res31 = 5;
        public static int res32 = 1;
        public static int res33 = 3;
        public static int res34 = 6;
        public static int[] res2 = {
                16842766, 16842913, 2130968992, 2130968995, 2130968996, 2130968997, 2130969007
        };
        public static int[] res35 = {16843033, 16843087, 16843379, 2130968993, 2130968994};
        public static int[] res8 = {
                2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
                2130969005, 2130969006
        };
    }
}

package com.velberen.gravity.accordion;

public final class R {
    public static final class string {
        public static int res35 = 2132018440;
        public static int res1 = 2132018439;
        public static int res3 = 2132018441;
        public static int res32 = 2132018438;
    }

    public static final class layout {
        public static int res3 = 2131558666;
        public static int res32 = 2131558667;
    }

    public static final class id {
        public static int res35 = 2131362681;
        public static int res2 = 2131362679;
        public static int res1 = 2131362678;
        public static int res3 = 2131362682;
        public static int res32 = 2131362680;
    }

    public static final class styleable {
        public static int res35 = 3;
        public static int res2 = 4;
        public static int res3 = 2;
        public static int res4 = 8;
        public static int res5 = 7;
        public static int res6 = 3;
        public static int res7 = 0;
        public static int res8 = 2;
        public static int res31 = 1;
        public static int[] res1 = {
                16842766, 16842901, 16843692, 16844160, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582
        };
        public static int[] res32 = {2130968583, 2130968584, 2130968585, 2130968586};

        public static int Accordion_expanded = 5;

        public static int Accordion_hintTextStyle = 6;
    }
}

package com.velberen.core.ui.resizable;

public final class R {

    public R() { }

    public static final class layout {

        public layout() { }

        public static int resizableLayout = 2131558982;
    }

    public static final class string {

        public string() { }

        public static int resizableSubtitle = 2132020708;
        public static int resizableDescription = 2132020710;
        public static int resizableTitle = 2132020709;
    }

    public static final class styleable {

        public styleable() { }

        public static int[] resizableTextAttrs = new int[]{
                2130969240,
                2130970610,
                2130971295,
                2130971300,
                2130971437
        };
        public static int[] viewAttrs = new int[]{
                16842927,//android:gravity
                2130969240,
                2130970924
        };

        public static int adjustedIndex = 2;
        public static int buttonIndex = 1;
        public static int imageIndex = 1;
        public static int labelIndex = 2;
        public static int startingIndex = 3;
        public static int subtitleIndex = 4;
        public static int textAttrsFirstIndex;
        public static int gravityIndex;
        public static int resizableTextAttrs_amount = 0;
        public static int resizableTextAttrs_defaultTextSize = 1;
        public static int resizableTextAttrs_layout = 2;
        public static int resizableTextAttrs_textColor = 3;
        public static int resizableTextAttrs_textGravity = 4;
        public static int defaultTextSizeAttr = 1;
        public static int autoResizeAttr = 3;
        public static int textGravityAttr = 4;
    }

    public static final class id {

        public id() { }

        public static int button = 2131363902;
        public static int container = 2131363540;
        public static int icon = 2131363454;
        public static int image = 2131364027;
        public static int label = 2131364026;
        public static int root = 2131363456;
        public static int subtitle = 2131363906;
        public static int text = 2131363543;
        public static int rightImageView = 0x7f0a5c02;
    }
}

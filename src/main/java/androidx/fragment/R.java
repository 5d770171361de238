package androidx.fragment;

public final class R {
    public static final class styleable {
        public static int[] stubAttrs = new int[]{16842755, 16842960, 16842961};
        public static int[] callbackAttrs = new int[]{16842755, 16842961};
        public static int unusedIndex = 0;
        public static int fragmentIndex = 1;
        public static int proxyIndex = 2;
        public static int parcelIndex = 0;
        public static int viewIndex = 1;
    }

    public static final class id {
        public static int secondId = 2131364094;
        public static int thirdId = 2131364398;
        public static int firstId = 2131362625;
    }

    public static final class animator {
        public static int fadeAnimation = 2130837517;
        public static int fadeOutAnimation = 2130837515;
        public static int enterAnimation = 2130837516;
        public static int exitAnimation = 2130837513;
        public static int popEnterAnimation = 2130837512;
        public static int popExitAnimation = 2130837514;
    }
}

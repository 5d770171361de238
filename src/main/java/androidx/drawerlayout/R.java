package androidx.drawerlayout;

public final class R {
    public static final class attr {
        public static int attrValue = 2130969290;
    }

    public static final class dimen {
        public static int dimenValue = 2131165528;
    }

    public static final class styleable {
        public static int styleableValue;
        public static int[] styleableArray = {2130969302};
    }
}

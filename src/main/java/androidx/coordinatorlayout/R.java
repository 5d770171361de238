package androidx.coordinatorlayout;

public final class R {
    public static final class attr {
        public static int coordinatorStyle = 2130969191;
    }

    public static final class style {
        public static int coordinatorDefaultStyle = 2132084907;
    }

    public static final class styleable {
        public static int coordinatorIndex1 = 1;
        public static int coordinatorIndex0;
        public static int childLayoutIndex0;
        public static int childLayoutIndex3 = 3;
        public static int childLayoutIndex4 = 4;
        public static int childLayoutIndex5 = 5;
        public static int childLayoutIndex6 = 6;
        public static int childLayoutIndex1 = 1;
        public static int childLayoutIndex2 = 2;
        public static int[] coordinatorAttrs = {2130970593, 2130971168};
        // Starts with android:layout_gravity, followed by the library's own child layout attributes.
        public static int[] childLayoutAttrs = {16842931, 2130970614, 2130970615, 2130970617, 2130970669,
                2130970681, 2130970682};
    }
}

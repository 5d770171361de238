package androidx.recyclerview;

public final class R {
    public static final class styleable {
        public static int ArtificialStackFrames = 2;
        public static int CoroutineDebuggingKt = 3;
        public static int ICustomTabsCallback;
        public static int ICustomTabsCallbackStub = 1;
        public static int ICustomTabsCallbackStubProxy = 4;
        public static int ICustomTabsCallback_Parcel = 6;
        public static int ICustomTabsService = 8;
        public static int ICustomTabsServiceStub = 5;
        public static int ICustomTabsServiceStubProxy = 7;
        public static int IconCompatParcelizer = 10;
        public static int RemoteActionCompatParcelizer = 9;
        public static int read = 11;
        public static int[] a = {};
    }

    public static final class attr {
        public static int ICustomTabsCallback = 2130971030;
    }

    public static final class dimen {
        public static int ArtificialStackFrames = 2131165649;
        public static int CoroutineDebuggingKt = 2131165650;
        public static int ICustomTabsCallback = 2131165648;
    }
}

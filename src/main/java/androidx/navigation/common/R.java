package androidx.navigation.common;

public final class R {
    public static final class styleable {
        public static int ArtificialStackFrames = 1;
        public static int CoroutineDebuggingKt = 3;
        public static int ICustomTabsCallback = 2;
        public static int ICustomTabsCallbackStubProxy = 7;
        public static int ICustomTabsCallback_Parcel = 4;
        public static int ICustomTabsService = 6;
        public static int ICustomTabsServiceStub = 5;
        public static int ICustomTabsServiceStubProxy = 8;
        public static int ICustomTabsService_Parcel;
        public static int IconCompatParcelizer = 1;
        public static int MediaBrowserCompat = 1;
        public static int MediaBrowserCompatApi23ItemCallback;
        public static int MediaBrowserCompatCustomActionCallback = 2;
        public static int MediaBrowserCompatCustomActionResultReceiver = 3;
        public static int MediaBrowserCompatItemCallback = 2;
        public static int MediaBrowserCompatMediaItem;
        public static int MediaBrowserCompatMediaItem1 = 3;
        public static int MediaBrowserCompatSearchResultReceiver = 1;
        public static int MediaDescriptionCompat = 2;
        public static int RemoteActionCompatParcelizer = 9;
        public static int a;
        public static int write = 10;
        public static int[] ICustomTabsCallbackStub = {};
        public static int[] read = {16842755, 16843245, 2130968659, 2130970913};
        public static int[] MediaBrowserCompatItemCallbackStubApi23 = {16844014, 2130968587, 2130970840, 2130971430};
        public static int[] MediaBrowserCompatSearchCallback = {2130971146};
        public static int[] MediaBrowserCompatItemReceiver = {16842753, 16842960, 2130971044};
    }
}

package com.velberen.android.identity.signin.biometric;

public final class R {
    public static final class string {
        public static int ArtificialStackFrames = 2132019373;
        public static int CoroutineDebuggingKt = 2132019384;
        public static int ICustomTabsCallback = 2132019374;
        public static int ICustomTabsCallbackStub = 2132019375;
        public static int ICustomTabsCallbackStubProxy = 2132019407;
        public static int ICustomTabsCallback_Parcel = 2132019406;
        public static int ICustomTabsService = 2132019412;
        public static int ICustomTabsServiceStub = 2132019411;
        public static int ICustomTabsServiceStubProxy = 2132019386;
        public static int IconCompatParcelizer = 2132019419;
        public static int RemoteActionCompatParcelizer = 2132019420;
        public static int a = 2132019385;
    }
}

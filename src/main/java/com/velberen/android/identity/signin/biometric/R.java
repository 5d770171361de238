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
        public static int face_prompt_title = 0x7f142a00;
        public static int face_prompt_subtitle = 0x7f142a01;
        public static int face_prompt_device_credential = 0x7f142a02;
        public static int biometric_prompt_cancel = 0x7f142a03;
        public static int fingerprint_prompt_title = 0x7f142a04;
        public static int fingerprint_prompt_subtitle = 0x7f142a05;
        public static int fingerprint_prompt_device_credential = 0x7f142a06;
        public static int generic_biometric_prompt_title = 0x7f142a07;
        public static int generic_biometric_prompt_subtitle = 0x7f142a08;
        public static int generic_biometric_prompt_device_credential = 0x7f142a09;
        public static int biometric_prompt_user_description = 0x7f142a0a;
        public static int biometric_prompt_title = 0x7f14d40e;
    }
}

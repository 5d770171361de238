package com.velberen.android.identity.securitycenter.twofactorauth.ui;

public final class R {
    public static final class string {
        public static int ArtificialStackFrames = 2132019241;
        public static int CoroutineDebuggingKt = 2132019249;
        public static int ICustomTabsCallback = 2132019248;
        public static int ICustomTabsCallbackStub = 2132019244;
        public static int ICustomTabsCallbackStubProxy = 2132019250;
        public static int ICustomTabsCallback_Parcel = 2132019251;
        public static int ICustomTabsService = 2132019253;
        public static int ICustomTabsServiceStub = 2132019254;
        public static int ICustomTabsServiceStubProxy = 2132019252;
        public static int ICustomTabsService_Parcel = 2132019256;
        public static int a = 2132019243;
        public static int read = 2132019257;
        public static int write = 2132019255;
        public static int nav_bar_action_content_description = 0x7f143800;
        public static int two_factor_auth_turn_off_title = 0x7f146c00;
        public static int two_factor_auth_turn_off_message = 0x7f146c01;
        public static int two_factor_auth_turn_off_alert_text = 0x7f146c02;
        public static int two_factor_auth_turn_off_alert_button_text = 0x7f146c03;
        public static int turn_off_success_title = 0x7f146c04;
        public static int turn_off_success_description = 0x7f146c05;
        public static int turn_off_success_turn_on_message = 0x7f146c06;
        public static int turn_off_success_button_message = 0x7f146c07;
    }
}

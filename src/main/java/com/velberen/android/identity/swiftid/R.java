package com.velberen.android.identity.swiftid;

public final class R {
    public static final class id {
        public static int ArtificialStackFrames = 2131364166;
        public static int CoroutineDebuggingKt = 2131364164;
        public static int ICustomTabsCallback = 2131364168;
        public static int ICustomTabsCallbackStub = 2131361872;
        public static int ICustomTabsCallback_Parcel = 2131364171;
        public static int ICustomTabsService = 2131364173;
        public static int ICustomTabsServiceStub = 2131364172;
        public static int ICustomTabsServiceStubProxy = 2131364170;
        public static int a = 2131364165;
    }

    public static final class layout {
        public static int ArtificialStackFrames = 2131559048;
        public static int CoroutineDebuggingKt = 2131559052;
        public static int ICustomTabsCallback = 2131559051;
        public static int ICustomTabsCallbackStub = 2131559047;
        public static int ICustomTabsCallbackStubProxy = 2131559054;
        public static int ICustomTabsServiceStub = 2131559055;
        public static int a = 2131559053;
    }

    public static final class menu {
        public static int CoroutineDebuggingKt = 2131689472;
    }

    public static final class string {
        public static int ArtificialStackFrames = 2132020982;
        public static int CoroutineDebuggingKt = 2132020987;
        public static int ICustomTabsCallback = 2132020985;
        public static int ICustomTabsCallbackStub = 2132020986;
        public static int ICustomTabsCallbackStubProxy = 2132020991;
        public static int ICustomTabsCallback_Parcel = 2132020993;
        public static int ICustomTabsService = 2132020989;
        public static int ICustomTabsServiceStub = 2132020990;
        public static int ICustomTabsServiceStubProxy = 2132020988;
        public static int ICustomTabsService_Parcel = 2132020997;
        public static int IconCompatParcelizer = 2132021000;
        public static int MediaBrowserCompat = 2132021001;
        public static int MediaBrowserCompatApi23 = 2132021021;
        public static int MediaBrowserCompatApi23ItemCallback = 2132021023;
        public static int MediaBrowserCompatApi23ItemCallbackProxy = 2132021017;
        public static int MediaBrowserCompatCustomActionCallback = 2132021003;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2132021004;
        public static int MediaBrowserCompatItemCallback = 2132021005;
        public static int MediaBrowserCompatItemCallbackStubApi23 = 2132021002;
        public static int MediaBrowserCompatItemReceiver = 2132021014;
        public static int MediaBrowserCompatMediaItem = 2132021015;
        public static int MediaBrowserCompatMediaItem1 = 2132021008;
        public static int MediaBrowserCompatSearchCallback = 2132021016;
        public static int MediaBrowserCompatSearchResultReceiver = 2132021010;
        public static int MediaDescriptionCompat = 2132021019;
        public static int MediaDescriptionCompat1 = 2132021022;
        public static int RemoteActionCompatParcelizer = 2132020998;
        public static int a = 2132020983;
        public static int read = 2132020996;
        public static int write = 2132020999;
        public static int na_announceForAccessibility = 0x7f142e00;
        public static int na_announceForAccessibilityCompat = 0x7f142e01;
        public static int na_announceForAccessibilityIcs = 0x7f142e02;
        public static int deny_task_confirmation_title = 0x7f142e03;
        public static int deny_task_confirmation_message = 0x7f142e04;
        public static int deny_task_confirmation_continue = 0x7f142e05;
        public static int swift_id_task_result_approved_title = 0x7f142e06;
        public static int empty = 0x7f142e07;
        public static int swift_id_task_result_approved_message = 0x7f142e08;
        public static int swift_id_task_result_denied_title = 0x7f142e09;
        public static int swift_id_task_result_denied_message = 0x7f142e0a;
        public static int swift_id_task_result_not_found_title = 0x7f142e0b;
        public static int swift_id_task_result_not_found_subtitle = 0x7f142e0c;
        public static int swiftid_error_title = 0x7f144a00;
        public static int swiftid_error_title_alternate = 0x7f144a01;
        public static int swiftid_error_message = 0x7f144a02;
        public static int swiftid_error_message_alternate = 0x7f144a03;
    }
}

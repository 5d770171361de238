package com.velberen.android.identity.challenge.implementation;

public final class R {

    public static final class anim {
        public static int ICustomTabsCallback;
        public static int ICustomTabsCallbackStub;

        static {
            R.anim.ICustomTabsCallbackStub = 2130772023;
            R.anim.ICustomTabsCallback = 2130772024;
        }
    }

    public static final class color {
        public static int ArtificialStackFrames;
        public static int CoroutineDebuggingKt;
        public static int a;

        static {
            R.color.CoroutineDebuggingKt = 2131100662;
            R.color.ArtificialStackFrames = 2131100663;
            R.color.a = 2131100664;
        }

        public static int enabled_color = 2131110912;
        public static int disabled_color = 2131110913;
    }

    public static final class drawable {
        public static int CoroutineDebuggingKt;

        static {
            R.drawable.CoroutineDebuggingKt = 2131234199;
        }
    }

    public static final class id {
        public static int ArtificialStackFrames;
        public static int CoroutineDebuggingKt;
        public static int ICustomTabsCallback;
        public static int ICustomTabsCallbackStub;
        public static int ICustomTabsCallbackStubProxy;
        public static int ICustomTabsCallback_Parcel;
        public static int ICustomTabsService;
        public static int ICustomTabsServiceStub;
        public static int ICustomTabsServiceStubProxy;
        public static int ICustomTabsService_Parcel;
        public static int IMediaControllerCallback;
        public static int IMediaControllerCallbackStub;
        public static int IMediaControllerCallbackStubProxy;
        public static int IMediaSession;
        public static int IMediaSessionStub;
        public static int IMediaSessionStubProxy;
        public static int IconCompatParcelizer;
        public static int MediaBrowserCompat;
        public static int MediaBrowserCompatApi23;
        public static int MediaBrowserCompatApi23ItemCallback;
        public static int MediaBrowserCompatApi23ItemCallbackProxy;
        public static int MediaBrowserCompatCustomActionCallback;
        public static int MediaBrowserCompatCustomActionResultReceiver;
        public static int MediaBrowserCompatItemCallback;
        public static int MediaBrowserCompatItemCallbackStubApi23;
        public static int MediaBrowserCompatItemReceiver;
        public static int MediaBrowserCompatMediaItem;
        public static int MediaBrowserCompatMediaItem1;
        public static int MediaBrowserCompatSearchCallback;
        public static int MediaBrowserCompatSearchResultReceiver;
        public static int MediaControllerCompat;
        public static int MediaControllerCompatCallback;
        public static int MediaControllerCompatCallbackMessageHandler;
        public static int MediaControllerCompatCallbackStubApi21;
        public static int MediaControllerCompatCallbackStubCompat;
        public static int MediaControllerCompatMediaControllerImplApi21;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraCallback;
        public static int MediaControllerCompatPlaybackInfo;
        public static int MediaDescriptionCompat;
        public static int MediaDescriptionCompat1;
        public static int MediaDescriptionCompatApi21;
        public static int MediaDescriptionCompatApi21Builder;
        public static int MediaDescriptionCompatApi23;
        public static int MediaDescriptionCompatApi23Builder;
        public static int MediaDescriptionCompatBuilder;
        public static int MediaMetadataCompat;
        public static int MediaMetadataCompat1;
        public static int MediaMetadataCompatApi21;
        public static int RatingCompat;
        public static int RatingCompat1;
        public static int RemoteActionCompatParcelizer;
        public static int a;
        public static int read;
        public static int write;

        static {
            R.id.a = 2131362821;
            R.id.CoroutineDebuggingKt = 2131362820;
            R.id.ArtificialStackFrames = 2131362822;
            R.id.ICustomTabsCallback = 2131361909;
            R.id.ICustomTabsCallbackStub = 2131362826;
            R.id.ICustomTabsService = 2131362827;
            R.id.ICustomTabsCallback_Parcel = 2131362830;
            R.id.ICustomTabsServiceStub = 2131362829;
            R.id.ICustomTabsServiceStubProxy = 2131362828;
            R.id.ICustomTabsCallbackStubProxy = 2131362831;
            R.id.ICustomTabsService_Parcel = 2131362835;
            R.id.write = 2131362832;
            R.id.IconCompatParcelizer = 2131362864;
            R.id.read = 2131362865;
            R.id.RemoteActionCompatParcelizer = 2131362867;
            R.id.IMediaControllerCallback = 2131363256;
            R.id.IMediaControllerCallbackStubProxy = 2131363257;
            R.id.IMediaSessionStub = 2131363258;
            R.id.MediaControllerCompatCallbackStubApi21 = 2131363268;
            R.id.IMediaControllerCallbackStub = 2131363267;
            R.id.IMediaSession = 2131363266;
            R.id.MediaBrowserCompatCustomActionCallback = 2131362927;
            R.id.MediaBrowserCompatItemCallback = 2131362926;
            R.id.MediaBrowserCompatItemCallbackStubApi23 = 2131362928;
            R.id.MediaBrowserCompatCustomActionResultReceiver = 2131362933;
            R.id.MediaBrowserCompat = 2131362932;
            R.id.MediaBrowserCompatMediaItem1 = 2131362934;
            R.id.MediaBrowserCompatSearchCallback = 2131362935;
            R.id.MediaBrowserCompatMediaItem = 2131362937;
            R.id.MediaBrowserCompatItemReceiver = 2131362938;
            R.id.MediaBrowserCompatSearchResultReceiver = 2131362940;
            R.id.MediaBrowserCompatApi23ItemCallbackProxy = 2131362942;
            R.id.MediaBrowserCompatApi23ItemCallback = 2131362949;
            R.id.MediaDescriptionCompat = 2131362941;
            R.id.MediaDescriptionCompat1 = 2131362945;
            R.id.MediaDescriptionCompatApi23Builder = 2131362957;
            R.id.MediaDescriptionCompatBuilder = 2131362954;
            R.id.MediaDescriptionCompatApi23 = 2131362980;
            R.id.MediaDescriptionCompatApi21 = 2131362979;
            R.id.MediaMetadataCompat1 = 2131362984;
            R.id.MediaMetadataCompatApi21 = 2131362983;
            R.id.MediaDescriptionCompatApi21Builder = 2131362956;
            R.id.MediaBrowserCompatApi23 = 2131362943;
            R.id.RatingCompat1 = 2131363253;
            R.id.MediaMetadataCompat = 2131363255;
            R.id.RatingCompat = 2131363254;
            R.id.MediaControllerCompatCallbackMessageHandler = 2131363274;
            R.id.MediaControllerCompatCallback = 2131363275;
            R.id.MediaControllerCompatCallbackStubCompat = 2131363280;
            R.id.MediaControllerCompatMediaControllerImplApi21ExtraCallback = 2131363276;
            R.id.MediaControllerCompat = 2131363271;
            R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131363277;
            R.id.MediaControllerCompatPlaybackInfo = 2131363282;
            R.id.MediaControllerCompatMediaControllerImplApi21 = 2131363279;
            R.id.IMediaSessionStubProxy = 2131363269;
        }
        public static int all_contact_points = 2131388672;
        public static int contact_points = 2131388673;
        public static int get_your_code_progress = 2131388674;
        public static int selection_list = 0x7f0a6100;
        public static int enter_code_resend_space = 0x7f0a6101;
        public static int enter_code_resend_container = 0x7f0a6102;
    }

    public static final class layout {
        public static int ArtificialStackFrames;
        public static int CoroutineDebuggingKt;
        public static int ICustomTabsCallback;
        public static int ICustomTabsCallbackStub;
        public static int ICustomTabsCallbackStubProxy;
        public static int ICustomTabsCallback_Parcel;
        public static int ICustomTabsService;
        public static int ICustomTabsServiceStub;
        public static int ICustomTabsServiceStubProxy;
        public static int ICustomTabsService_Parcel;
        public static int a;
        public static int write;

        static {
            R.layout.ICustomTabsCallback = 2131558721;
            R.layout.a = 2131558728;
            R.layout.ICustomTabsService = 2131558730;
            R.layout.ICustomTabsCallbackStub = 2131558729;
            R.layout.ICustomTabsCallback_Parcel = 2131558731;
            R.layout.ICustomTabsServiceStub = 2131558732;
            R.layout.CoroutineDebuggingKt = 2131558727;
            R.layout.ArtificialStackFrames = 2131558726;
            R.layout.write = 2131558789;
            R.layout.ICustomTabsServiceStubProxy = 2131558787;
            R.layout.ICustomTabsCallbackStubProxy = 2131558788;
            R.layout.ICustomTabsService_Parcel = 2131558790;
        }
        public static int fragment_get_your_code = 2131585280;
        public static int fragment_challenge_selection = 0x7f0d6100;
        public static int identity_fragment_enter_code = 0x7f0d6101;
    }

    public static final class string {
        public static int challenge_dismiss_title = 2132038144;
        public static int challenge_dismiss_leave = 2132038145;
        public static int challenge_dismiss_stay = 2132038146;
        public static int challenge_info_ok = 2132038147;
        public static int get_your_code_snag_title = 2132044032;
        public static int get_your_code_snag_retry = 2132044033;
        public static int get_your_code_error_title = 2132044034;
        public static int get_your_code_ineligible_phone = 2132044035;
        public static int get_your_code_ineligible_email = 2132044036;
        public static int get_your_code_learn_more = 2132044041;
    }
}

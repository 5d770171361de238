package com.velberen.android.identity.govid.ui;

public final class R {
    public static final class anim {
        public static int ArtificialStackFrames = 2130772005;
        public static int CoroutineDebuggingKt = 2130772003;
        public static int ICustomTabsCallback = 2130772007;
        public static int ICustomTabsCallbackStub = 2130772006;
        public static int ICustomTabsCallback_Parcel = 2130772010;
        public static int ICustomTabsServiceStub = 2130772008;
        public static int ICustomTabsServiceStubProxy = 2130772009;
        public static int a = 2130772004;
    }

    public static final class color {
        public static int ArtificialStackFrames = 2131099938;
        public static int CoroutineDebuggingKt = 2131099936;
        public static int ICustomTabsCallback = 2131099939;
    }

    public static final class dimen {
        public static int ArtificialStackFrames = 2131165689;
        public static int CoroutineDebuggingKt = 2131165697;
        public static int ICustomTabsCallback = 2131165690;
        public static int ICustomTabsCallbackStub = 2131165699;
        public static int a = 2131165698;
        public static int iconHeightRatioDocument = 0x7f075d00;
        public static int iconHeightRatioPassport = 0x7f075d01;
        public static int iconHeightRatio = 0x7f075d02;
    }

    public static final class drawable {
        public static int ArtificialStackFrames = 2131232236;
        public static int CoroutineDebuggingKt = 2131232231;
        public static int ICustomTabsCallback = 2131232233;
        public static int ICustomTabsCallbackStub = 2131232232;
        public static int a = 2131232238;
    }

    public static final class id {
        public static int ArtificialStackFrames = 2131362009;
        public static int CoroutineDebuggingKt = 2131362008;
        public static int ICustomTabsCallback = 2131361911;
        public static int ICustomTabsCallbackStub = 2131362055;
        public static int ICustomTabsCallbackStubProxy = 2131362146;
        public static int ICustomTabsCallback_Parcel = 2131362098;
        public static int ICustomTabsService = 2131362140;
        public static int ICustomTabsServiceStub = 2131362139;
        public static int ICustomTabsServiceStubProxy = 2131362141;
        public static int ICustomTabsService_Parcel = 2131362147;
        public static int IMediaControllerCallback = 2131363736;
        public static int IMediaControllerCallbackStub = 2131362918;
        public static int IMediaControllerCallbackStubProxy = 2131362919;
        public static int IMediaSession = 2131363689;
        public static int IMediaSessionStub = 2131363734;
        public static int IMediaSessionStubProxy = 2131363877;
        public static int IconCompatParcelizer = 2131362263;
        public static int MediaBrowserCompat = 2131362355;
        public static int MediaBrowserCompatApi23 = 2131362580;
        public static int MediaBrowserCompatApi23ItemCallback = 2131362666;
        public static int MediaBrowserCompatApi23ItemCallbackProxy = 2131362579;
        public static int MediaBrowserCompatCustomActionCallback = 2131362399;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131362270;
        public static int MediaBrowserCompatItemCallback = 2131362533;
        public static int MediaBrowserCompatItemCallbackStubApi23 = 2131362385;
        public static int MediaBrowserCompatItemReceiver = 2131362576;
        public static int MediaBrowserCompatMediaItem = 2131362577;
        public static int MediaBrowserCompatMediaItem1 = 2131362578;
        public static int MediaBrowserCompatSearchCallback = 2131362540;
        public static int MediaBrowserCompatSearchResultReceiver = 2131362553;
        public static int MediaControllerCompat = 2131363859;
        public static int MediaControllerCompatApi21 = 2131364414;
        public static int MediaControllerCompatApi21Callback = 2131364419;
        public static int MediaControllerCompatApi21CallbackProxy = 2131364421;
        public static int MediaControllerCompatApi21PlaybackInfo = 2131364257;
        public static int MediaControllerCompatCallback = 2131363737;
        public static int MediaControllerCompatCallbackMessageHandler = 2131363878;
        public static int MediaControllerCompatCallbackStubApi21 = 2131363871;
        public static int MediaControllerCompatCallbackStubCompat = 2131363964;
        public static int MediaControllerCompatMediaControllerImplApi21 = 2131363999;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131364175;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraCallback = 2131364149;
        public static int MediaControllerCompatPlaybackInfo = 2131363891;
        public static int MediaDescriptionCompat = 2131362665;
        public static int MediaDescriptionCompat1 = 2131362581;
        public static int MediaDescriptionCompatApi21 = 2131362806;
        public static int MediaDescriptionCompatApi21Builder = 2131362803;
        public static int MediaDescriptionCompatApi23 = 2131362669;
        public static int MediaDescriptionCompatApi23Builder = 2131362667;
        public static int MediaDescriptionCompatBuilder = 2131362805;
        public static int MediaMetadataCompat = 2131362881;
        public static int MediaMetadataCompat1 = 2131362879;
        public static int MediaMetadataCompatApi21 = 2131362815;
        public static int MediaSessionCompat = 2131364417;
        public static int MediaSessionCompatToken = 2131364422;
        public static int RatingCompat = 2131362896;
        public static int RatingCompat1 = 2131362807;
        public static int RemoteActionCompatParcelizer = 2131362261;
        public static int a = 2131362007;
        public static int read = 2131362264;
        public static int write = 2131362262;
        public static int govid_doc_type_list = 0x7f0a5d00;
        public static int govid_doc_type_name = 0x7f0a5d01;
        public static int govid_permission_message = 0x7f0a5d02;
        public static int govid_permission_button = 0x7f0a5d03;
        public static int processing_icon = 0x7f0a5d04;
        public static int processing_pause_icon = 0x7f0a5d05;
        public static int processing_play_icon = 0x7f0a5d06;
        public static int processing_status_text = 0x7f0a5d07;
        public static int govid_success_text = 0x7f0a5d08;
        public static int govid_success_button = 0x7f0a5d09;
    }

    public static final class layout {
        public static int ArtificialStackFrames = 2131558637;
        public static int CoroutineDebuggingKt = 2131558641;
        public static int ICustomTabsCallback = 2131558640;
        public static int ICustomTabsCallbackStub = 2131558638;
        public static int ICustomTabsCallbackStubProxy = 2131558646;
        public static int ICustomTabsCallback_Parcel = 2131558642;
        public static int ICustomTabsService = 2131558645;
        public static int ICustomTabsServiceStub = 2131558643;
        public static int ICustomTabsServiceStubProxy = 2131558644;
        public static int ICustomTabsService_Parcel = 2131558651;
        public static int IconCompatParcelizer = 2131558650;
        public static int MediaBrowserCompat = 2131558658;
        public static int MediaBrowserCompatCustomActionCallback = 2131558659;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131558652;
        public static int MediaBrowserCompatItemCallback = 2131558655;
        public static int MediaBrowserCompatItemCallbackStubApi23 = 2131558656;
        public static int RemoteActionCompatParcelizer = 2131558647;
        public static int a = 2131558639;
        public static int read = 2131558649;
        public static int write = 2131558648;
        public static int govid_doc_type = 0x7f0d5d00;
        public static int govid_doc_type_item = 0x7f0d5d01;
        public static int govid_camera_permission = 0x7f0d5d02;
        public static int activity_processing = 0x7f0d5d03;
        public static int govid_success = 0x7f0d5d04;
    }

    public static final class string {
        public static int govid_doc_type_title = 0x7f145d00;
        public static int govid_doc_type_id_card = 0x7f145d01;
        public static int govid_doc_type_passport = 0x7f145d02;
        public static int govid_permission_title = 0x7f145d03;
        public static int govid_permission_message = 0x7f145d04;
        public static int govid_permission_message_settings = 0x7f145d05;
        public static int govid_permission_settings = 0x7f145d06;
        public static int govid_permission_allow = 0x7f145d07;
        public static int govid_success_title = 0x7f145d0f;
        public static int govid_success_message = 0x7f145d10;
        public static int govid_success_continue = 0x7f145d11;
    }

    public static final class style {
        public static int a = 2132083878;
    }
}

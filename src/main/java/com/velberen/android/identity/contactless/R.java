package com.velberen.android.identity.contactless;

public final class R {
	
	  public static final class drawable
	  {
	    public static int CoroutineDebuggingKt = 2131234132;
	  }

	  public static final class id
	  {
	    public static int primary_button = 2131362269;
	    public static int guide_start = 2131362762;
	    public static int guide_top = 2131362765;
	    public static int guide_bottom = 2131362766;
	    public static int guide_end = 2131362767;
	    public static int content_layout = 2131363010;
	    public static int icon_view = 2131363011;
	    public static int title_view = 2131363284;
	    public static int description_view = 2131363285;
	    public static int secondary_button = 2131363450;
	    public static int first_button = 2131373568;
	    public static int first_image = 2131373569;
	    public static int first_frame = 2131373570;
	    public static int second_image = 2131373571;
	    public static int image_container = 2131373572;
	    public static int third_image = 2131373573;
	    public static int fourth_image = 2131373574;
	    public static int second_frame = 2131373575;
	    public static int fifth_image = 2131373576;
	    public static int third_frame = 2131373577;
	    public static int sixth_image = 2131373578;
	    public static int fourth_frame = 2131373579;
	    public static int seventh_image = 2131373580;
	    public static int first_text = 2131373581;
	    public static int second_button = 2131373582;
	    public static int third_button = 2131373583;
	    public static int second_text = 2131373584;
	    public static int third_text = 2131373585;
	    public static int divider = 2131363732;
	    public static int recycler_view = 2131390465;
	    public static int title_text = 2131362166;
	    public static int CoroutineDebuggingKt = 2131362143;
	    public static int a = 2131362154;
	    public static int ArtificialStackFrames = 2131362155;
	    public static int ICustomTabsCallbackStubProxy = 2131362156;
	    public static int ICustomTabsServiceStubProxy = 2131362157;
	    public static int ICustomTabsServiceStub = 2131362158;
	    public static int read = 2131362161;
	    public static int write = 2131362162;
	    public static int RemoteActionCompatParcelizer = 2131362163;
	    public static int IconCompatParcelizer = 2131362164;
	    public static int MediaDescriptionCompatBuilder = 2131362765;
	    public static int ICustomTabsCallbackStub = 2131362063;
	    public static int ICustomTabsCallback = 2131362153;
	    public static int ICustomTabsCallback_Parcel = 2131362159;
	    public static int ICustomTabsService = 2131362160;
	    public static int ICustomTabsService_Parcel = 2131362180;
	    public static int MediaBrowserCompatCustomActionResultReceiver = 2131362246;
	    public static int MediaBrowserCompatCustomActionCallback = 2131362269;
	    public static int MediaSessionCompatQueueItem = 2131363284;
	    public static int MediaSessionCompatToken = 2131363285;
	    public static int MediaBrowserCompatSearchCallback = 2131362400;
	    public static int MediaBrowserCompatMediaItem = 2131362392;
	    public static int MediaBrowserCompatMediaItem1 = 2131362402;
	    public static int RatingCompat = 2131362902;
	    public static int MediaMetadataCompat = 2131362903;
	    public static int MediaMetadataCompat1 = 2131362909;
	    public static int IMediaSession = 2131362987;
	    public static int IMediaControllerCallback = 2131362992;
	    public static int IMediaControllerCallbackStub = 2131362990;
	    public static int IMediaSessionStub = 2131362993;
	    public static int IResultReceiverStubProxy = 2131364407;
	    public static int IMediaControllerCallbackStubProxy = 2131362910;
	    public static int IResultReceiverStub = 2131364283;
	    public static int PlaybackStateCompat = 2131364250;
	    public static int PlaybackStateCompatCustomAction = 2131364257;
	    public static int PlaybackStateCompat1 = 2131364153;
	    public static int RatingCompat1 = 2131362897;
	    public static int MediaBrowserCompatApi23 = 2131362627;
	    public static int IMediaSessionStubProxy = 2131362995;
	    public static int MediaDescriptionCompat = 2131362631;
	    public static int MediaDescriptionCompat1 = 2131362603;
	    public static int MediaControllerCompat = 2131362998;
	    public static int MediaBrowserCompatSearchResultReceiver = 2131362539;
	    public static int MediaSessionCompatApi21QueueItem = 2131363689;
	    public static int MediaControllerCompatCallback = 2131362999;
	    public static int MediaControllerCompatCallbackMessageHandler = 2131363000;
	    public static int MediaControllerCompatApi21CallbackProxy = 2131363011;
	    public static int MediaDescriptionCompatApi23 = 2131362874;
	    public static int MediaControllerCompatMediaControllerImplApi21 = 2131363003;
	    public static int MediaSessionCompatResultReceiverWrapper1 = 2131363450;
	    public static int MediaSessionCompatQueueItem1 = 2131363485;
	    public static int MediaDescriptionCompatApi21 = 2131362767;
	    public static int PlaybackStateCompatCustomAction1 = 2131363977;
	    public static int MediaBrowserCompatItemReceiver = 2131362562;
	    public static int MediaBrowserCompatItemCallbackStubApi23 = 2131362251;
	    public static int MediaSessionCompatResultReceiverWrapper = 2131363641;
	    public static int PlaybackStateCompatApi21 = 2131364150;
	    public static int ParcelableVolumeInfo1 = 2131363644;
	    public static int ParcelableVolumeInfo = 2131363643;
	    public static int MediaSessionCompatToken1 = 2131363642;
	    public static int MediaControllerCompatApi21PlaybackInfo = 2131363008;
	    public static int MediaControllerCompatApi21 = 2131363010;
	    public static int MediaControllerCompatApi21Callback = 2131363013;
	    public static int MediaControllerCompatCallbackStubApi21 = 2131362997;
	    public static int MediaBrowserCompat = 2131362235;
	    public static int MediaControllerCompatCallbackStubCompat = 2131363005;
	    public static int PlaybackStateCompatApi21CustomAction = 2131364284;
	    public static int MediaMetadataCompatApi21 = 2131362896;
	    public static int MediaSessionCompatApi21 = 2131363859;
	    public static int MediaBrowserCompatApi23ItemCallback = 2131362563;
	    public static int MediaBrowserCompatItemCallback = 2131362244;
	    public static int PlaybackStateCompatApi22 = 2131364285;
	    public static int MediaControllerCompatMediaControllerImplApi21ExtraCallback = 2131363001;
	    public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131363004;
	    public static int MediaControllerCompatPlaybackInfo = 2131363006;
	    public static int MediaDescriptionCompatApi21Builder = 2131362784;
	    public static int MediaDescriptionCompatApi23Builder = 2131362766;
	    public static int MediaBrowserCompatApi23ItemCallbackProxy = 2131362762;
	    public static int MediaSessionCompat = 2131363012;
	  }
	  

	  public static final class layout
	  {
	    public static int isdk_contactless_faq = 2131570176;
	    public static int isdk_contactless_ready_to_read = 2131570177;
	    public static int isdk_contactless_primer = 2131570178;
	    public static int isdk_contactless_presto_informational = 2131570179;
	    public static int CoroutineDebuggingKt = 2131558449;
	    public static int a = 2131558735;
	    public static int ArtificialStackFrames = 2131558737;
	    public static int ICustomTabsServiceStubProxy = 2131558742;
	    public static int ICustomTabsServiceStub = 2131558738;
	    public static int ICustomTabsCallbackStub = 2131558736;
	    public static int ICustomTabsCallbackStubProxy = 2131558743;
	    public static int ICustomTabsCallback_Parcel = 2131558741;
	    public static int ICustomTabsService = 2131558740;
	    public static int ICustomTabsCallback = 2131558734;
	    public static int isdk_contactless_base_activity = 2131582464;
	  }

	  public static final class menu
	  {
	    public static int ArtificialStackFrames = 2131689477;
	  }

	  public static final class navigation
	  {
	    public static int ICustomTabsCallback = 2131820545;
	  }

	  public static final class raw
	  {
	    public static int CoroutineDebuggingKt = 2131951633;
	    public static int ICustomTabsCallbackStub = 2131951626;
	    public static int a = 2131951625;
	    public static int ArtificialStackFrames = 2131951636;
	  }

	  public static final class string
	  {
	    public static int a = 2132018824;
	    public static int ArtificialStackFrames = 2132018825;
	    public static int ICustomTabsCallback = 2132018826;
	    public static int ICustomTabsCallbackStub = 2132018827;
	    public static int CoroutineDebuggingKt = 2132018831;
	    public static int ICustomTabsCallbackStubProxy = 2132018838;
	    public static int ICustomTabsServiceStub = 2132018836;
	    public static int ICustomTabsService = 2132018837;
	    public static int ICustomTabsServiceStubProxy = 2132018832;
	    public static int ICustomTabsCallback_Parcel = 2132018834;
	    public static int ICustomTabsService_Parcel = 2132018844;
	    public static int read = 2132018841;
	    public static int write = 2132018842;
	    public static int RemoteActionCompatParcelizer = 2132018840;
	    public static int IconCompatParcelizer = 2132018839;

	    public static int MediaBrowserCompatCustomActionCallback = 2132018850;
	    public static int MediaBrowserCompatCustomActionResultReceiver = 2132018857;
	    public static int MediaBrowserCompatItemCallback = 2132018855;
	    public static int MediaBrowserCompat = 2132018861;
	    public static int MediaBrowserCompatApi23 = 2132018870;
	    public static int MediaBrowserCompatApi23ItemCallbackProxy = 2132018875;
	    public static int MediaBrowserCompatApi23ItemCallback = 2132018872;
	    public static int MediaBrowserCompatItemCallbackStubApi23 = 2132018859;
	    public static int MediaBrowserCompatSearchResultReceiver = 2132018864;
	    public static int MediaBrowserCompatMediaItem = 2132018866;
	    public static int MediaBrowserCompatMediaItem1 = 2132018865;
	    public static int MediaBrowserCompatSearchCallback = 2132018862;
	    public static int MediaBrowserCompatItemReceiver = 2132018863;

	    public static int MediaDescriptionCompatApi21Builder = 2132018879;
	    public static int MediaDescriptionCompatApi23Builder = 2132018881;
	    public static int MediaDescriptionCompatApi23 = 2132018882;
	    public static int MediaDescriptionCompatApi21 = 2132018884;
	    public static int MediaDescriptionCompatBuilder = 2132018883;
	    public static int MediaDescriptionCompat = 2132018873;
	    public static int MediaDescriptionCompat1 = 2132018874;

	    public static int MediaMetadataCompat1 = 2132018892;
	    public static int MediaMetadataCompat = 2132018893;
	    public static int RatingCompat1 = 2132018891;
	    public static int RatingCompat = 2132018890;

	    public static int MediaMetadataCompatApi21 = 2132018886;
	    public static int IMediaSession = 2132018900;
	    public static int IMediaControllerCallbackStub = 2132018897;
	    public static int IMediaControllerCallback = 2132018898;
	    public static int IMediaControllerCallbackStubProxy = 2132018894;

	    public static int PlaybackStateCompatApi21 = 2132018938;
	    public static int PlaybackStateCompatCustomAction1 = 2132018940;
	    public static int PlaybackStateCompatCustomAction = 2132018942;
	    public static int MediaSessionCompatApi21QueueItem = 2132018936;
	    public static int PlaybackStateCompat1 = 2132018941;

	    public static int PlaybackStateCompat = 2132018939;

	    public static int MediaSessionCompatResultReceiverWrapper1 = 2132018929;
	    public static int MediaSessionCompatQueueItem1 = 2132018931;
	    public static int MediaSessionCompatToken1 = 2132018937;
	    public static int MediaSessionCompatApi21 = 2132018934;
	    public static int MediaControllerCompatApi21CallbackProxy = 2132018919;
	    public static int MediaControllerCompatApi21PlaybackInfo = 2132018920;
	    public static int MediaControllerCompatMediaControllerImplApi21ExtraCallback = 2132018914;
	    public static int MediaControllerCompatCallbackStubCompat = 2132018912;
	    public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2132018915;
	    public static int MediaSessionCompatResultReceiverWrapper = 2132018926;
	    public static int MediaControllerCompatApi21 = 2132018925;
	    public static int MediaControllerCompatPlaybackInfo = 2132018913;
	    public static int MediaControllerCompatMediaControllerImplApi21 = 2132018911;
	    public static int ParcelableVolumeInfo = 2132018933;
	    public static int ParcelableVolumeInfo1 = 2132018932;
	    public static int MediaControllerCompatCallbackMessageHandler = 2132018910;
	    public static int MediaControllerCompat = 2132018909;
	    public static int MediaControllerCompatCallback = 2132018906;
	    public static int MediaSessionCompatToken = 2132018928;
	    public static int MediaSessionCompatQueueItem = 2132018927;
	    public static int MediaControllerCompatApi21Callback = 2132018918;
	    public static int MediaSessionCompat = 2132018916;
	    public static int IMediaSessionStubProxy = 2132018907;
	    public static int IMediaSessionStub = 2132018895;
	    public static int MediaControllerCompatCallbackStubApi21 = 2132018903;
	    public static int isdk_contactless_host_error_title = 2132041216;
	    public static int isdk_contactless_host_error_message = 2132041217;
	    public static int isdk_contactless_host_retry = 2132041219;
	    public static int isdk_contactless_host_close = 2132041220;
	    public static int isdk_contactless_host_help = 2132041221;
	    public static int isdk_contactless_primer_continue = 2132041222;
	  }
	}

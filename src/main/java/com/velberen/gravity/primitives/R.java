package com.velberen.gravity.primitives;

public final class R {
  public static final class attr {
    public static int enabledIconColor = 0x7f042200;

    public static int disabledIconColor = 0x7f042201;

    public static int defaultCardBackgroundColor = 0x7f042202;

    public static int disabledCardBackgroundColor = 0x7f042203;

    public static int informationalStripeColor = 0x7f042204;

    public static int criticalStripeColor = 0x7f042205;

    public static int warningStripeColor = 0x7f042206;

    public static int favorableStripeColor = 0x7f042207;

    public static int stripeEnabledColor = 0x7f042208;

    public static int noneRadius = 0x7f042209;

    public static int tinyRadius = 0x7f04220a;

    public static int smallRadius = 0x7f04220b;

    public static int mediumRadius = 0x7f04220c;

    public static int largeRadius = 0x7f04220d;

    public static int extraLargeRadius = 0x7f04220e;

    public static int colorIconDefault = 0x7f04220f;

    public static int colorIconDisabled = 0x7f042210;

    public static int optionalLabelColor = 0x7f042211;

    public static int optionalLabelColorDisabled = 0x7f042212;

    public static int textColorError = 0x7f042213;

    public static int textColorDisabled = 0x7f042214;

    public static int textColorWarning = 0x7f042215;

    public static int textColorFavorable = 0x7f042216;

    public static int textColorInformational = 0x7f042217;

    public static int textColorDefault = 0x7f042218;

    public static int readOnlyTextColor = 0x7f042219;

    public static int MediaBrowserCompat = 0x7f04c000;

    public static int MediaBrowserCompatItemCallbackStubApi23 = 0x7f04c001;

    public static int MediaBrowserCompatItemCallback = 0x7f04c002;

    public static int MediaSessionCompatQueueItem1 = 0x7f04c003;

    public static int MediaSessionCompatResultReceiverWrapper1 = 0x7f04c004;

    public static int MediaSessionCompatQueueItem = 0x7f04c005;

    public static int PlaybackStateCompatApi21 = 0x7f04c006;

    public static int MediaSessionCompatToken1 = 0x7f04c007;

    public static int ParcelableVolumeInfo = 0x7f04c008;

    public static int snackbarBackgroundColor = 0x7f04e000;

    public static int snackbarDisabledBackgroundColor = 0x7f04e001;

    public static int snackbarTextColor = 0x7f04e002;

    public static int snackbarTextAppearance = 0x7f04e003;

    public static int snackbarActionTextAppearance = 0x7f04e004;

    public static int colorPrimaryContrastTint = 0x7f04e005;

    public static int dialogTheme = 0x7f04e006;
    public static int isLightTheme = 0x7f04c800;

    public static int secondaryTextColor = 0x7f04c801;

    public static int statusBarTint = 0x7f04750a;

    public static int colorBorderDefault = 0x7f047503;

    public static int colorBorderFocused = 0x7f047504;

    public static int colorBorderError = 0x7f047505;

    public static int colorBorderDisabled = 0x7f047506;

    public static int colorFillDisabled = 0x7f047507;

    public static int colorTextDisabled = 0x7f047508;

    public static int attribute1 = 2130969517;

    public static int attribute2 = 2130969519;

    public static int attribute3 = 2130969515;

    public static int attribute4 = 2130969518;

    public static int attribute5 = 2130969523;

    public static int attribute6 = 2130969520;

    public static int attribute7 = 2130969521;

    public static int attribute8 = 2130969524;

    public static int attribute9 = 2130969522;

    public static int attribute10 = 2130969525;

    public static int attribute11 = 2130970013;

    public static int attribute12 = 2130970009;

    public static int attribute13 = 2130970002;

    public static int attribute14 = 2130970016;

    public static int attribute15 = 2130970005;

    public static int attribute16 = 2130970019;

    public static int attribute17 = 2130969529;

    public static int attribute18 = 2130969597;

    public static int attribute19 = 2130969843;

    public static int attribute20 = 2130969873;

    public static int attribute21 = 2130969846;

    public static int attribute22 = 2130969613;

    public static int attribute23 = 2130969612;

    public static int attribute24 = 2130969564;

    public static int attribute25 = 2130969588;

    public static int attribute26 = 2130969833;

    public static int attribute27 = 2130969614;

    public static int attribute28 = 2130969813;

    public static int attribute29 = 2130969817;

    public static int attribute30 = 2130969821;

    public static int attribute31 = 2130970033;

    public static int attribute32 = 2130970272;

    public static int attribute33 = 2130970241;

    public static int attribute34 = 2130970263;

    public static int attribute35 = 2130970273;

    public static int attribute36 = 2130970053;

    public static int attribute37 = 2130970032;

    public static int attribute38 = 2130970051;

    public static int attribute39 = 2130970240;

    public static int attribute40 = 2130970237;

    public static int attribute41 = 2130970061;

    public static int attribute42 = 2130970056;

    public static int attribute43 = 2130970057;

    public static int attribute44 = 2130969870;

    public static int attribute45 = 2130969893;

    public static int attribute46 = 2130969929;

    public static int attribute47 = 2130969906;

    public static int attribute48 = 2130969919;

    public static int attribute49 = 2130969927;

    public static int attribute50 = 2130969912;

    public static int attribute51 = 2130970001;

    public static int attribute52 = 2130969940;

    public static int attribute53 = 2130969998;

    public static int attribute54 = 2130970262;

    public static int attribute55 = 2130970424;

    public static int attribute56 = 2130970414;

    public static int attribute57 = 2130970328;

    public static int attribute58 = 2130970364;

    public static int attribute59 = 2130970274;

    public static int attribute60 = 2130970355;

    public static int attribute61 = 2130970304;

    public static int attribute62 = 2130970465;

    public static int attribute63 = 2130970433;

    public static int attribute64 = 2130970411;

    public static int attribute65 = 2130970477;

    public static int attribute66 = 2130970489;

    public static int attribute67 = 2130969934;

    public static int attribute68 = 2130969995;

    public static int attribute69 = 2130969526;

    public static int attribute = 2130969516;

    public static int read = 2130969527;

    public static int write = 2130969528;

    public static int backgroundTint = 0x7f044e03;

    public static int defaultSilhouette = 0x7f044e0f;

    public static int defaultBackground = 0x7f044e10;

    public static int defaultInitials = 0x7f044e11;

    public static int blueBackground = 0x7f044e12;

    public static int blueSilhouette = 0x7f044e13;

    public static int blueInitials = 0x7f044e14;

    public static int greenBackground = 0x7f044e15;

    public static int greenSilhouette = 0x7f044e16;

    public static int greenInitials = 0x7f044e17;

    public static int yellowBackground = 0x7f044e18;

    public static int yellowSilhouette = 0x7f044e19;

    public static int yellowInitials = 0x7f044e1a;

    public static int redBackground = 0x7f044e1b;

    public static int redSilhouette = 0x7f044e1c;

    public static int redInitials = 0x7f044e1d;

    public static int MediaBrowserCompatApi23 = 0x7f044e1e;

    public static int MediaMetadataCompat = 0x7f044e1f;

    public static int RatingCompat = 0x7f044e20;

    public static int IMediaControllerCallbackStub = 0x7f044e21;

    public static int MediaBrowserCompatSearchResultReceiver = 0x7f044e22;

    public static int MediaBrowserCompatMediaItem1 = 0x7f044e23;

    public static int MediaControllerCompatMediaControllerImplApi21 = 0x7f044e24;

    public static int colorTextPrimary = 0x7f044e25;

    public static int colorIconStroke = 0x7f044e26;

    public static int textAppearanceLabel = 0x7f044e27;

    public static int textAppearanceLabelSecondary = 0x7f044e28;

    public static int textAppearanceLabelEmphasized = 0x7f044e29;

    public static int textSizeLabel = 0x7f044e2a;

    public static int textSizeLabelSecondary = 0x7f044e2b;

    public static int colorTextSecondary = 0x7f044e2c;

    public static int colorStatusCritical = 0x7f044e2d;

    public static int colorStatusFavorable = 0x7f044e2e;

    public static int colorStatusWarning = 0x7f044e2f;

    public static int colorStatusInformational = 0x7f044e30;

    public static int colorTextActive = 0x7f044e31;

    public static int colorDefaultGraphic = 0x7f044e32;

    // Colours the Gov ID screens read from the theme (status bar, icon tint and its circle).
    public static int MediaDescriptionCompatApi21Builder = 0x7f045d00;

    public static int MediaDescriptionCompat1 = 0x7f045d01;

    public static int IMediaSessionStubProxy = 0x7f045d02;

    public static int encircledIconColor = 0x7f045d03;
  }

  public static final class color {
    public static int cardBorderStroke = 0x7f062200;

    public static int cardElevationStroke = 0x7f062201;

    public static int colorPrimary = 0x7f06c800;

    public static int colorSecondaryAccent = 0x7f06c801;

    public static int alert_red = 0x7f06c802;

    public static int x_black = 0x7f06c803;

    public static int colorResource1 = 2131100197;

    public static int colorResource2 = 2131100381;

    public static int colorResource3 = 2131100161;

    public static int colorResource4 = 2131100198;

    public static int colorResource5 = 2131100473;

    public static int colorResource6 = 2131100435;

    public static int colorResource7 = 2131100495;

    public static int colorResource8 = 2131100585;

    public static int colorResource9 = 2131100440;

    public static int colorResource = 2131099977;

    public static int cds_input_focused_border = 0x7f06e400;

    public static int illustrationBackground = 0x7f06e000;

    public static int cds_input_border = 0x7f06e401;

    public static int cds_input_error_border = 0x7f06e402;

    public static int cds_global_text_primary = 0x7f06e403;

    public static int error = 0x7f064d00;
  }

  public static final class dimen {
    public static int divider_margin = 0x7f072200;

    public static int labelSpacerHeight = 0x7f072201;

    public static int cardActionSpacing = 0x7f072202;

    public static int cardElevation = 0x7f072203;

    public static int radioButtonPadding = 0x7f077509;

    public static int dimension1 = 2131165892;

    public static int dimension2 = 2131166018;

    public static int dimension3 = 2131166016;

    public static int dimension4 = 2131166017;

    public static int dimension5 = 2131166023;

    public static int dimension6 = 2131166174;

    public static int dimension7 = 2131166021;

    public static int dimension8 = 2131166020;

    public static int dimension9 = 2131166022;

    public static int dimension10 = 2131166175;

    public static int dimension11 = 2131166177;

    public static int dimension12 = 2131166184;

    public static int dimension13 = 2131166180;

    public static int dimension14 = 2131166181;

    public static int dimension15 = 2131166183;

    public static int dimension16 = 2131166182;

    public static int dimension17 = 2131166185;

    public static int dimension18 = 2131166189;

    public static int dimension19 = 2131166186;

    public static int dimension20 = 2131166188;

    public static int dimension21 = 2131166187;

    public static int dimension22 = 2131166190;

    public static int dimension23 = 2131166176;

    public static int dimension = 2131166019;

    public static int read = 2131166179;

    public static int write = 2131166178;

    public static int ICustomTabsService = 0x7f074e23;

    public static int ICustomTabsServiceStub = 0x7f074e24;

    public static int a = 0x7f074e25;

    public static int ICustomTabsServiceStubProxy = 0x7f074e26;
  }

  public static final class font {
    public static int fontResource1 = 2131296267;

    public static int fontResource2 = 2131296266;

    public static int fontResource3 = 2131296261;

    public static int fontResource4 = 2131296260;
  }

  public static final class plurals {
    public static int pluralsResource1 = 2131886085;
  }

  public static final class string {
    public static int stringResource1 = 2132018475;
  }

  public static final class style {
    public static int styleResource1 = 2132083258;

    public static int styleResource2 = 2132083658;

    public static int styleResource3 = 2132083529;

    public static int styleResource4 = 2132083736;

    public static int styleResource = 2132083711;

    public static int dialogStyle = 0x7f15e000;

    public static int gravityStyleResource = 0x7f152200;
  }
}

package com.velberen.gravity.avatar;

public final class R {
    public static final class dimen {
        public static int res35 = 2131165715;
        public static int res2 = 2131165712;
        public static int res1 = 2131165711;
        public static int res3 = 2131165714;
        public static int res4 = 2131165729;
        public static int res5 = 2131165723;
        public static int res6 = 2131165717;
        public static int res7 = 2131165730;
        public static int res8 = 2131165716;
        public static int res9 = 2131166117;
        public static int res10 = 2131166116;
        public static int res11 = 2131166119;
        public static int res12 = 2131166128;
        public static int res13 = 2131166129;
        public static int res14 = 2131166132;
        public static int res15 = 2131166118;
        public static int res16 = 2131166121;
        public static int res17 = 2131166120;
        public static int res18 = 2131166122;
        public static int res19 = 2131166125;
        public static int res20 = 2131166126;
        public static int res21 = 2131166124;
        public static int res22 = 2131166123;
        public static int res23 = 2131166127;
        public static int res24 = 2131166131;
        public static int res25 = 2131166130;
        public static int res26 = 2131166215;
        public static int res27 = 2131166135;
        public static int res28 = 2131166134;
        public static int res29 = 2131166214;
        public static int res30 = 2131166133;
        public static int res31 = 2131165737;
        public static int res32 = 2131165713;
        public static int res33 = 2131165731;
        public static int res34 = 2131165738;
        public static int ICustomTabsService = 0x7f074e00;
        public static int ICustomTabsCallback_Parcel = 0x7f074e01;
        public static int ICustomTabsCallbackStubProxy = 0x7f074e02;
        public static int RemoteActionCompatParcelizer = 0x7f074e03;
        public static int write = 0x7f074e04;
        public static int ICustomTabsCallback = 0x7f074e05;
        public static int read = 0x7f074e06;
        public static int ICustomTabsServiceStub = 0x7f074e07;
        public static int CoroutineDebuggingKt = 0x7f074e08;
        public static int ArtificialStackFrames = 0x7f074e09;
        public static int ICustomTabsServiceStubProxy = 0x7f074e0a;
        public static int MediaDescriptionCompatApi23Builder = 0x7f074e0b;
        public static int MediaDescriptionCompatApi21 = 0x7f074e0c;
        public static int a = 0x7f074e0d;
        public static int ICustomTabsCallbackStub = 0x7f074e0e;
        public static int default_size_px = 0x7f074e0f;
        public static int large_size_px = 0x7f074e10;
        public static int medium_size_px = 0x7f074e11;
        public static int small_size_px = 0x7f074e12;
        public static int tiny_size_px = 0x7f074e13;
        public static int default_border_px = 0x7f074e14;
        public static int large_border_px = 0x7f074e15;
        public static int medium_border_px = 0x7f074e16;
        public static int small_border_px = 0x7f074e17;
        public static int tiny_border_px = 0x7f074e18;
        public static int default_text_px = 0x7f074e19;
        public static int large_text_px = 0x7f074e1a;
        public static int medium_text_px = 0x7f074e1b;
        public static int small_text_px = 0x7f074e1c;
        public static int tiny_text_px = 0x7f074e1d;
        public static int default_icon_px = 0x7f074e1e;
        public static int large_icon_px = 0x7f074e1f;
        public static int medium_icon_px = 0x7f074e20;
        public static int small_icon_px = 0x7f074e21;
        public static int tiny_icon_px = 0x7f074e22;
    }

    public static final class drawable {
        public static int res1 = 2131232254;
        public static int res32 = 2131232294;
        public static int avatar_silhouette = 0x7f084e00;
        public static int foreground = 0x7f084e01;
    }

    public static final class style {
        public static int ThemeOverlay_Gravity = 0x7f154e00;
    }

    public static final class styleable {
        public static int res35 = 2;
        public static int res1 = 1;
        public static int res3 = 3;
        public static int res4 = 6;
        public static int res5 = 5;
        public static int res6 = 7;
        public static int res7 = 4;
        public static int res8 = 8;
        public static int res9 = 10;
        public static int res10 = 11;
        public static int res17 = 14;
        public static int res31 = 9;
        public static int res32 = 0;
        public static int res33 = 13;
        public static int res34 = 12;
        public static int[] res2 = {
                16842766, 16842904, 16843033, 16843087, 2130970958, 2130970959, 2130970960, 2130970961,
                2130970962, 2130970963, 2130970964, 2130970965, 2130970966, 2130970967, 2130970968
        };
        public static int[] PersonAvatar = {
                0x7f044e00, 0x7f044e01, 0x7f044e02, 0x7f044e03, 0x7f044e04, 0x7f044e05, 0x7f044e06, 0x7f044e07, 0x7f044e08, 0x7f044e09, 0x7f044e0a, 0x7f044e0b, 0x7f044e0c, 0x7f044e0d, 0x7f044e0e
        };
        public static int PersonAvatar_avatarSize = 0;
        public static int PersonAvatar_avatarStyle = 1;
        public static int PersonAvatar_avatarType = 2;
        public static int PersonAvatar_backgroundTint = 3;
        public static int PersonAvatar_badgeText = 4;
        public static int PersonAvatar_badgeType = 5;
        public static int PersonAvatar_customBorderColor = 6;
        public static int PersonAvatar_enabled = 7;
        public static int PersonAvatar_initialsFontColor = 8;
        public static int PersonAvatar_initialsText = 9;
        public static int PersonAvatar_modifierFillColor = 10;
        public static int PersonAvatar_modifierIcon = 11;
        public static int PersonAvatar_modifierIconTint = 12;
        public static int PersonAvatar_silhouetteTint = 13;
        public static int PersonAvatar_src = 14;
    }
}

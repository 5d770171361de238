package com.velberen.android.identity.stylable.views;

public final class R {
    public static final class color {
        public static int ArtificialStackFrames = 2131100707;
        public static int CoroutineDebuggingKt = 2131100705;
        public static int ICustomTabsCallback = 2131100708;
        public static int ICustomTabsCallbackStub = 2131100706;
        public static int ICustomTabsCallbackStubProxy = 2131100715;
        public static int ICustomTabsCallback_Parcel = 2131100709;
        public static int ICustomTabsService = 2131100711;
        public static int ICustomTabsServiceStub = 2131100714;
        public static int ICustomTabsServiceStubProxy = 2131100710;
        public static int ICustomTabsService_Parcel = 2131100718;
        public static int IconCompatParcelizer = 2131100717;
        public static int MediaBrowserCompat = 2131100735;
        public static int MediaBrowserCompatCustomActionCallback = 2131100738;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131100736;
        public static int MediaBrowserCompatItemCallback = 2131100733;
        public static int MediaBrowserCompatItemCallbackStubApi23 = 2131100739;
        public static int MediaBrowserCompatMediaItem1 = 2131100741;
        public static int MediaBrowserCompatSearchCallback = 2131100740;
        public static int RemoteActionCompatParcelizer = 2131100716;
        public static int a = 2131100703;
        public static int read = 2131100720;
        public static int write = 2131100719;
        public static int identity_primary = 2131120128;
        public static int identity_background = 2131120129;
        public static int identity_voice_indicator = 2131120130;
        public static int identity_error = 2131120131;
        public static int identity_button_pressed_background = 2131120132;
        public static int identity_button_disabled_background = 2131120133;
        public static int identity_button_text = 2131120134;
        public static int identity_button_disabled_text = 2131120135;
        public static int identity_button_pressed = 2131120136;
        public static int identity_button_disabled = 2131120137;
        public static int identity_button_border = 2131120138;
        public static int identity_button_disabled_border = 2131120139;
        public static int nav_bar_tint_default = 2131120140;
    }

    public static final class dimen {
        public static int ArtificialStackFrames = 2131166428;
        public static int CoroutineDebuggingKt = 2131166427;
        public static int ICustomTabsCallback = 2131166429;
        public static int ICustomTabsCallbackStub = 2131166430;
        public static int ICustomTabsCallbackStubProxy = 2131166432;
        public static int ICustomTabsCallback_Parcel = 2131166433;
        public static int ICustomTabsService = 2131166431;
        public static int a = 2131166426;
        public static int identity_button_width = 2131185664;
        public static int identity_button_elevation = 2131185665;
        public static int header_text_size = 2131185666;
    }


    public static final class id {
        public static int ICustomTabsCallbackStub = 2131362870;
    }

    public static final class layout {
        public static int a = 2131558895;
    }

    public static final class styleable {
        public static int ArtificialStackFrames = 2;
        public static int CoroutineDebuggingKt;
        public static int ICustomTabsCallbackStub = 3;
        public static int ICustomTabsCallbackStubProxy = 2;
        public static int ICustomTabsService;
        public static int ICustomTabsServiceStub = 1;
        public static int ICustomTabsServiceStubProxy = 3;
        public static int a = 1;
        private static int write = 1;
        private static int ICustomTabsService_Parcel;
        public static int[] ICustomTabsCallback;
        public static int[] ICustomTabsCallback_Parcel;

        // The attribute arrays are assembled behind arithmetic checks whose outcome is fixed.
        static {
            int[] firstAttrs = new int[4];
            firstAttrs[0] = 16842901;
            int i = 1 & 0x23;
            int i1 = ((1 ^ 0x23 | i) << 1) - ~-(~i & (1 | 0x23)) - 1;
            ICustomTabsService_Parcel = i1 % 128;
            int i2;
            if (i1 % 2 != 0) {
                firstAttrs[1] = 16842904;
                firstAttrs[3] = 16843883;
                i2 = 5;
            } else {
                firstAttrs[1] = 16842904;
                firstAttrs[2] = 16843883;
                i2 = 3;
            }
            firstAttrs[i2] = 2130968976;
            ICustomTabsCallback = firstAttrs;
            int[] discardedAttrs = new int[4];
            int i3 = 1 & 0xf;
            int i4 = i3 - ~-(-(1 ^ 0xf | i3)) - 1;
            ICustomTabsService_Parcel = i4 % 128;
            int i5;
            if (i4 % 2 != 0) {
                discardedAttrs[0] = 2130968954;
                discardedAttrs[0] = 2130968957;
                i5 = 3;
            } else {
                discardedAttrs[0] = 2130968954;
                discardedAttrs[1] = 2130968957;
                i5 = 2;
            }
            discardedAttrs[i5] = 2130970509;
            discardedAttrs[3] = 2130971173;
            int[] secondAttrs = new int[4];
            int i6 = (1 & 5) + (1 | 5);
            ICustomTabsService_Parcel = i6 % 128;
            int i7 = i6 % 2;
            secondAttrs[0] = 16842901;
            secondAttrs[1] = 16842904;
            int i8 = (1 & 1) + (1 | 1);
            ICustomTabsService_Parcel = i8 % 128;
            if (i8 % 2 != 0) {
                secondAttrs[2] = 2130969439;
                secondAttrs[3] = 2130971315;
            } else {
                secondAttrs[2] = 2130969439;
                secondAttrs[3] = 2130971315;
            }
            ICustomTabsCallback_Parcel = secondAttrs;
            int i9 = (1 ^ 0x13 | 1 & 0x13) << 1;
            int i10 = -(0x13 & ~1 | 1 & ~0x13);
            int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
            ICustomTabsService_Parcel = i11 % 128;
            int i12 = i11 % 2;
        }
    }
}

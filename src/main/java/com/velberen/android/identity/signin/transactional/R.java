package com.velberen.android.identity.signin.transactional;

public final class R {
    public static final class id {
        public static int buttonParcel = 2131363316;
        public static int buttonPrimary = 2131363309;
        public static int buttonSecondary = 2131363314;
        public static int buttonSecondaryProxy = 2131363320;
        public static int compatParcelizerHolder = 2131363321;
        public static int fieldInputHint = 2131363312;
        public static int fieldInputLabel = 2131363313;
        public static int idContainer = 2131363315;
        public static int listItemView = 2131363317;
        public static int listItemViewStub = 2131363318;
        public static int listItemViewStubProxy = 2131363319;
        public static int auxiliaryViewSecondary = 2131363323;
        public static int auxiliaryView = 2131363322;
        public static int primaryButton = 2131363314;
        public static int secondaryButton = 2131363316;
        public static int topImage = 2131363317;
        public static int bottomImage = 2131363318;
        public static int titleText = 2131363320;
        public static int bodyText = 2131363321;
        public static int footerText = 2131363322;
    }

    public static final class layout {
        public static int transactionalFooter = 2131558804;
        public static int transactionalHeader = 2131558803;
        public static int isdk_sign_in_transactional_fragment_terms_conditions_bottom_sheet = 0x7f0d3801;
    }

    public static final class string {
        public static int labelButtonParcel = 2132019363;
        public static int labelButtonPrimary = 2132019352;
        public static int labelButtonSecondary = 2132019350;
        public static int labelButtonSecondaryProxy = 2132019362;
        public static int labelFieldHint = 2132019355;
        public static int labelFieldInput = 2132019349;
        public static int labelListItem = 2132019367;
        public static int labelListItemStubProxy = 2132019369;
        public static int labelTransactionHeader = 2132019348;
    }
}

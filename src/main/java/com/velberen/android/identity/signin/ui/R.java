package com.velberen.android.identity.signin.ui;

public final class R {

    public static final class id {
        public static int id_7f0a05d9 = 2131363289;
        public static int id_7f0a05de = 2131363294;
        public static int id_7f0a05dc = 2131363292;
        public static int id_7f0a05da = 2131363290;
        public static int id_7f0a05e5 = 2131363301;
        public static int id_7f0a05e3 = 2131363299;
        public static int id_7f0a05e2 = 2131363298;
        public static int id_7f0a05e6 = 2131363302;
        public static int id_7f0a05e8 = 2131363304;
        public static int primaryId = 2131363291;
        public static int read = 2131363324;
        public static int alert_title = 0x7f0a3800;
        public static int alert_message = 0x7f0a3801;
        public static int alert_button = 0x7f0a3802;
    }

    public static final class layout {
        public static int layout_7f0d0187 = 2131558791;
        public static int layout_7f0d01a5 = 2131558821;
        public static int primaryLayout = 2131558794;
        public static int alert_bottom_sheet_dialog = 0x7f0d3800;
    }

    public static final class style {
        public static int style_7f1504bd = 2132083901;
        public static int style_7f1504d9 = 2132083929;
        public static int primaryStyle = 2132083930;
        public static int ICustomTabsCallbackStub = 2132083232;
    }

    public static final class string {
        public static int string_7f14084d = 2132019277;
        public static int string_7f14083a = 2132019258;
        public static int string_7f14083b = 2132019259;
        public static int string_7f140845 = 2132019269;
        public static int string_7f1408ac = 2132019372;
        public static int string_7f1408ab = 2132019371;
        public static int string_7f1408bc = 2132019388;
        public static int string_7f140884 = 2132019332;
        public static int string_7f14085c = 2132019292;
        public static int string_7f1408c1 = 2132019393;
        public static int string_7f1408ef = 2132019439;
        public static int string_7f1408f0 = 2132019440;
        public static int string_7f1408ee = 2132019438;
        public static int string_7f1408f1 = 2132019441;
        public static int string_7f1408ed = 2132019437;
        public static int string_7f1408f6 = 2132019446;
        public static int string_7f1408be = 2132019390;
        public static int string_7f1408c6 = 2132019398;
        public static int string_7f1408d9 = 2132019417;
        public static int string_7f1408d1 = 2132019409;
        public static int string_7f1408d8 = 2132019416;
        public static int string_7f1408c5 = 2132019397;
        public static int string_7f1408c7 = 2132019399;
        public static int string_7f1408c3 = 2132019395;
        public static int string_7f1408c4 = 2132019396;
        public static int string_7f1408cb = 2132019403;
        public static int string_7f1408cd = 2132019405;
        public static int string_7f1408cc = 2132019404;
        public static int string_7f1408ca = 2132019402;
        public static int string_7f1408c9 = 2132019401;
        public static int string_7f1408f3 = 2132019443;
        public static int string_7f140900 = 2132019456;
        public static int string_7f140904 = 2132019460;
        public static int string_7f140903 = 2132019459;
        public static int string_7f140902 = 2132019458;
        public static int string_7f1408f7 = 2132019447;
        public static int string_7f1408f4 = 2132019444;
        public static int string_7f1408f5 = 2132019445;
        public static int string_7f1408ff = 2132019455;
        public static int string_7f1408fb = 2132019451;
        public static int string_7f1408fc = 2132019452;
        public static int string_7f1408fd = 2132019453;
        public static int string_7f1408fa = 2132019450;
        public static int string_7f1408d6 = 2132019414;
        public static int string_7f1408da = 2132019418;
        public static int string_7f1408de = 2132019422;
        public static int string_7f1408e2 = 2132019426;
        public static int string_7f1408dd = 2132019421;
        public static int string_7f1408e1 = 2132019425;
        public static int string_7f1408df = 2132019423;
        public static int string_7f1408e6 = 2132019430;
        public static int string_7f1408e3 = 2132019427;
        public static int string_7f1408e5 = 2132019429;
        public static int string_7f140901 = 2132019457;
        public static int string_7f14090b = 2132019467;
        public static int string_7f14090d = 2132019469;
        public static int string_7f140906 = 2132019462;
        public static int string_7f140908 = 2132019464;
        public static int string_7f140905 = 2132019461;
        public static int string_7f14090a = 2132019466;
        public static int string_7f140909 = 2132019465;
        public static int string_7f14090c = 2132019468;
        public static int string_7f14090f = 2132019471;
        public static int string_7f140910 = 2132019472;
        public static int string_7f1408e4 = 2132019428;
        public static int string_7f1408ec = 2132019436;
        public static int string_7f1408bd = 2132019389;
        public static int primaryString = 2132019272;
        public static int read = 2132019392;
        public static int write = 2132019391;
        public static int MediaBrowserCompatItemCallbackStubApi23 = 2132018764;
    }
}

package com.velberen.gravity.icons;

public final class R {

    public static final class dimen {
        public static int iconsDimenResource_2bf = 0x7f0702bf;
        public static int iconsDimenResource_2c0 = 0x7f0702c0;
        public static int iconsDimenResource_2c2 = 0x7f0702c2;
        public static int iconsDimenResource_2c1 = 0x7f0702c1;
        public static int iconsDimenResource_36b = 0x7f07036b;
        public static int iconsDimenResource_36d = 0x7f07036d;
        public static int iconsDimenResource_36c = 0x7f07036c;
        public static int iconsDimenResource_36e = 0x7f07036e;
        public static int iconsDimenResource = 0x7f07036a;
    }

    public static final class drawable {
        public static int first_feature_icon = 0x7f08c914;
        public static int second_feature_icon = 0x7f08c915;
        public static int third_feature_icon = 0x7f08c916;
        public static int read = 0x7f0805fb;
        public static int MediaMetadataCompat = 0x7f080ca4;
        public static int write = 0x7f080c51;
        public static int MediaDescriptionCompatApi21Builder = 0x7f08cc00;
        public static int ic_favorable = 0x7f087508;
        public static int ic_informational = 0x7f087509;
        public static int ic_alert = 0x7f08750a;
        public static int chevron = 0x7f087500;
        public static int iconsDrawableResource_762 = 0x7f080762;
        public static int iconsDrawableResource_854 = 0x7f080854;
        public static int iconsDrawableResource_855 = 0x7f080855;
        public static int iconsDrawableResource_7c6 = 0x7f0807c6;
        public static int iconsDrawableResource_879 = 0x7f080879;
        public static int iconsDrawableResource_86f = 0x7f08086f;
        public static int iconsDrawableResource_856 = 0x7f080856;
        public static int iconsDrawableResource_865 = 0x7f080865;
        public static int iconsDrawableResource_864 = 0x7f080864;
        public static int iconsDrawableResource_880 = 0x7f080880;
        public static int iconsDrawableResource_891 = 0x7f080891;
        public static int iconsDrawableResource_93c = 0x7f08093c;
        public static int iconsDrawableResource_a2e = 0x7f080a2e;
        public static int iconsDrawableResource_afe = 0x7f080afe;
        public static int iconsDrawableResource_a44 = 0x7f080a44;
        public static int iconsDrawableResource_8c2 = 0x7f0808c2;
        public static int iconsDrawableResource_94f = 0x7f08094f;
        public static int iconsDrawableResource_8a2 = 0x7f0808a2;
        public static int iconsDrawableResource_8ac = 0x7f0808ac;
        public static int iconsDrawableResource_a2c = 0x7f080a2c;
        public static int iconsDrawableResource_a24 = 0x7f080a24;
        public static int iconsDrawableResource_a20 = 0x7f080a20;
        public static int iconsDrawableResource_a12 = 0x7f080a12;
        public static int iconsDrawableResource_a2d = 0x7f080a2d;
        public static int iconsDrawableResource_b12 = 0x7f080b12;
        public static int iconsDrawableResource_a7c = 0x7f080a7c;
        public static int iconsDrawableResource_b82 = 0x7f080b82;
        public static int iconsDrawableResource_b52 = 0x7f080b52;
        public static int iconsDrawableResource_b42 = 0x7f080b42;
        public static int iconsDrawableResource_b97 = 0x7f080b97;
        public static int iconsDrawableResource_b3c = 0x7f080b3c;
        public static int iconsDrawableResource_c17 = 0x7f080c17;
        public static int iconsDrawableResource_bb3 = 0x7f080bb3;
        public static int iconsDrawableResource_bb5 = 0x7f080bb5;
        public static int iconsDrawableResource_c1b = 0x7f080c1b;
        public static int iconsDrawableResource_bf1 = 0x7f080bf1;
        public static int iconsDrawableResource_88f = 0x7f08088f;
        public static int iconsDrawableResource = 0x7f0807e0;
        public static int iconsDrawableResource_890 = 0x7f080890;
        public static int iconsDrawableResource_87f = 0x7f08087f;
        public static int ic_avatar_silhouette = 0x7f084d00;
        public static int ic_back = 0x7f084d01;
        public static int ic_error = 0x7f084d02;
        public static int ic_summary_action = 0x7f084d03;
        public static int ic_system_arrow_left = 0x7f084d04;
        public static int navigation_icon = 0x7f084d05;
        public static int ic_action = 0x7f084d06;
        public static int ic_button_trailing = 0x7f084d07;
        public static int ic_status_label = 0x7f084d08;
        public static int status_label_icon = 0x7f084d09;
        public static int cancellation_confirmation_icon = 0x7f084d0a;
        public static int ic_navigation = 0x7f08b00a;
    }
}

package com.velberen.android.identity.design;

/**
 * Keeps track of resource ids of this module.
 */
@SuppressWarnings("unused")
public final class R {

    /**
     * Colors resources.
     */
    public static final class color {

        public static int color_1 = 2131100615;


        public static int color_2 = 2131100676;

        public static int color_3 = 2131100653;

        public static int color_4 = 2131100616;

        public static int color_5  = 2131100618;
        public static int enter_code_text = 0x7f062a02;
        public static int enter_code_remaining = 0x7f062a03;
        public static int identity_text_error = 0x7f066100;
        public static int identity_text_primary = 0x7f066101;
    }

    /**
     * Dimen resources.
     */
    public static final class dimen {

        public static int dimen_1 = 2131166300;

        public static int dimen_2 = 2131166367;

        public static int dimen_3 = 2131166287;
    }


    /**
     * Style resources.
     */
    public static final class style {

        public static int style_1 = 2132083879;
        public static int ThemeOverlay_Design_Simple_Dialog_Enrollment = 0x7f152a00;
        public static int SwiftIdAlertDialog = 0x7f154a00;
        public static int AlertDialogTheme = 0x7f155a00;

    }

    /**
     * Font resources.
     */
    public static final class font {

        public static int font_1 = 2131296268;

        public static int body_text_font_family = 2131316739;

    }
}

package com.velberen.gravity.verificationinput;

public final class R {
    public static final class attr {
        public static int numberOfFields = 0x7f047500;
        public static int errorText = 0x7f047501;
        public static int errorAlignment = 0x7f047502;
        public static int verificationInputStyle = 2130971441;
    }

    public static final class dimen {
        public static int fieldSpacing = 0x7f077500;
        public static int padding = 0x7f077501;
        public static int textHeight = 0x7f077502;
        public static int passwordLineHeight = 0x7f077503;
        public static int passwordTextSize = 0x7f077504;
        public static int strokeWidthFocused = 0x7f077505;
        public static int defaultFieldWidth = 0x7f077506;
        public static int defaultFieldHeight = 0x7f077507;
        public static int cornerRadius = 0x7f077508;
        public static int verification_input_corner_radius = 2131166102;
        public static int verification_input_cell_width = 2131166092;
        public static int verification_input_max_width = 2131166090;
        public static int verification_input_cell_height = 2131166091;
        public static int verification_input_countdown_padding = 2131166105;
        public static int verification_input_padding = 2131166104;
        public static int verification_input_label_margin_top = 2131166108;
        public static int verification_input_email_padding = 2131166106;
        public static int verification_input_height = 2131166103;
    }

    public static final class id {
        public static int verification_input_error = 0x7f0a7503;
        public static int verification_input_icon = 0x7f0a7504;
        public static int verification_input_field = 2131362759;
        public static int verification_input_container = 2131362761;
    }

    public static final class layout {
        public static int verification_input_view = 2131558699;
    }

    public static final class string {
        public static int emptyDescription = 0x7f147500;
        public static int filledDescription = 0x7f147501;
        public static int entryDescription = 0x7f147502;
        public static int talkBackPrefix = 0x7f147503;
        public static int fieldPosition = 0x7f147504;
        public static int errorPrefix = 0x7f147505;
        public static int characterDescription = 0x7f147506;
        public static int verification_input_hint = 2132018499;
        public static int verification_input_hide_code = 2132018498;
        public static int verification_input_digit_description = 2132018497;
        public static int verification_input_content_description = 2132018496;
        public static int verification_input_title = 2132018502;
        public static int verification_input_show_code = 2132018501;
        public static int verification_input_label = 2132018500;
    }

    public static final class styleable {
        public static int[] VerificationInput = {0x7f047500};
        public static int VerificationInput_numberOfFields = 0;
        public static int[] VerificationInputView = {0x7f047501, 0x7f047502};
        public static int VerificationInputView_errorText = 0;
        public static int VerificationInputView_errorAlignment = 1;
        public static int RoundedCornerStyle_shapeStyle = 1;
        public static int RoundedCornerStyle_imagePadding;
        public static int inputStyleable_digitMasked;
        public static int[] inputStyleable = {2130970915};
        public static int[] RoundedCornerStyle = {2130969339, 2130969342};
    }
}

package com.velberen.gravity.verificationinput;

public final class R {
    public static final class attr {
        public static int verificationInputStyle = 2130971441;
    }

    public static final class dimen {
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
        public static int verification_input_field = 2131362759;
        public static int verification_input_container = 2131362761;
    }

    public static final class layout {
        public static int verification_input_view = 2131558699;
    }

    public static final class string {
        public static int verification_input_hint = 2132018499;
        public static int verification_input_hide_code = 2132018498;
        public static int verification_input_digit_description = 2132018497;
        public static int verification_input_content_description = 2132018496;
        public static int verification_input_title = 2132018502;
        public static int verification_input_show_code = 2132018501;
        public static int verification_input_label = 2132018500;
    }

    public static final class styleable {
        public static int RoundedCornerStyle_shapeStyle = 1;
        public static int RoundedCornerStyle_imagePadding;
        public static int inputStyleable_digitMasked;
        public static int[] inputStyleable = {2130970915};
        public static int[] RoundedCornerStyle = {2130969339, 2130969342};
    }
}

package com.velberen.core.ui.edittext;

public final class R
{
	public static final class attr
	{

		public static int coreEditTextStyle = 0x7f040a15;
		public static int state_label_animating = 0x7f045c0c;

	}

	public static final class color
	{

		public static int edit_text_background = 0x7f060112;
		public static int edit_text_border = 0x7f060113;
		public static int edit_text_border_error = 0x7f060114;
		public static int edit_text_text = 0x7f06011a;
		public static int edit_text_hint = 0x7f060119;
		public static int edit_text_error = 0x7f060117;
		public static int edit_text_border_focused = 0x7f060115;
		public static int edit_text_cursor = 0x7f060116;
		public static int floating_hint_normal = 0x7f065c00;
		public static int floating_hint_error = 0x7f065c01;
		public static int underline_normal = 0x7f065c02;
		public static int underline_error = 0x7f065c03;
		public static int hint_text_normal = 0x7f065c04;
		public static int hint_text_error = 0x7f065c05;
		public static int text_normal = 0x7f065c06;
		public static int text_error = 0x7f065c07;

	}

	public static final class dimen
	{

		public static int edit_text_min_height = 0x7f07043e;
		public static int default_text_size = 0x7f0701e1;
		public static int edit_text_corner_radius = 0x7f07043d;
		public static int edit_text_padding = 0x7f07043f;
		public static int edit_text_border_width = 0x7f07043c;
		public static int hint_scale = 0x7f075c00;
		public static int icon_margin_left = 0x7f075c01;
		public static int icon_margin_top = 0x7f075c02;
		public static int icon_margin_right = 0x7f075c03;
		public static int icon_margin_bottom = 0x7f075c04;

	}

	public static final class id
	{

		public static int error_text = 0x7f0a01a8;
		public static int input_field = 0x7f0a027c;
		public static int label_text = 0x7f0a043b;
		public static int icon = 0x7f0a067e;
		public static int edit_text = 0x7f0a5c00;
		public static int clear_button = 0x7f0a5c01;

	}

	public static final class layout
	{

		public static int core_edit_text = 0x7f0d013b;
		public static int icon_floating_hint_edit_text_layout = 0x7f0d5c00;

	}

	public static final class string
	{

		public static int show_password_description = 0x7f1403a5;
		public static int clear_text_description = 0x7f140167;
		public static int view_tag_id = 0x7f145c00;
		public static int text_cleared_announcement = 0x7f145c01;

	}

	public static final class styleable
	{

		public static int CoreTextInputLayout_errorText = 1;
		public static int CoreTextInputLayout_placeholderText = 3;
		public static int CoreTextInputLayout_maxCharacters = 2;
		public static int CoreEditText_android_enabled;
		public static int CoreTextInputLayout_prefixText = 4;
		public static int CoreTextInputLayout_accessibilityLabel;
		public static int CoreTextInputLayout_suffixText = 5;
		public static int CoreTextInputLayout_supportingText = 6;
		public static int CoreEditText_android_hint = 6;
		public static int CoreEditText_android_imeOptions = 8;
		public static int CoreEditText_android_textColor = 1;
		public static int CoreEditText_supportingText = 18;
		public static int CoreEditText_android_textColorHighlight = 2;
		public static int CoreEditText_errorText = 11;
		public static int CoreEditText_android_textColorHint = 3;
		public static int CoreEditText_clearButtonEnabled = 10;
		public static int CoreEditText_suffixText = 17;
		public static int CoreEditText_labelVisible = 15;
		public static int CoreEditText_labelTextColor = 14;
		public static int CoreEditText_labelTextAppearance = 13;
		public static int CoreEditText_labelText = 12;
		public static int CoreEditText_android_inputType = 7;
		public static int[] CoreTextInputLayout = {
				0x7f04004f, 0x7f040340,
				0x7f0407be, 0x7f0409d4,
				0x7f0409e0, 0x7f040b18,
				0x7f040b21
		};
		public static int[] CoreEditText = {
				0x101000e, 0x1010098, 0x1010099,
				0x101009a, 0x1010119, 0x101014f,
				0x1010150, 0x1010220, 0x1010264,
				0x7f04004f, 0x7f0402d5, 0x7f040340,
				0x7f04079e, 0x7f04079f, 0x7f0407a0,
				0x7f0407a1, 0x7f0409d4, 0x7f040b18,
				0x7f040b21
		};

		public static int CoreEditText_android_src = 4;
		public static int CoreEditText_android_text = 5;
		public static int[] FloatingHintEditText = {
				0x7f045c00, 0x7f045c01, 0x7f045c02, 0x7f045c03, 0x7f045c04, 0x7f045c05, 0x7f045c06
		};
		public static int FloatingHintEditText_showClearButton = 0;
		public static int FloatingHintEditText_floatingHintColor = 1;
		public static int FloatingHintEditText_underlineColor = 2;
		public static int FloatingHintEditText_clearButtonEnabled = 3;
		public static int FloatingHintEditText_showVisibilityButton = 4;
		public static int FloatingHintEditText_passwordMode = 5;
		public static int FloatingHintEditText_typeface = 6;
		public static int[] IconFloatingHintEditTextLayout = {
				0x01010002, 0x0101000e, 0x01010098, 0x01010099, 0x0101009a, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x010103ac, 0x7f045c00, 0x7f045c01, 0x7f045c02, 0x7f045c03, 0x7f045c07, 0x7f045c08, 0x7f045c09, 0x7f045c0a, 0x7f045c0b
		};
		public static int IconFloatingHintEditTextLayout_icon = 0;
		public static int IconFloatingHintEditTextLayout_enabled = 1;
		public static int IconFloatingHintEditTextLayout_textColor = 2;
		public static int IconFloatingHintEditTextLayout_highlightColor = 3;
		public static int IconFloatingHintEditTextLayout_hintTextColor = 4;
		public static int IconFloatingHintEditTextLayout_text = 5;
		public static int IconFloatingHintEditTextLayout_hint = 6;
		public static int IconFloatingHintEditTextLayout_inputType = 7;
		public static int IconFloatingHintEditTextLayout_imeOptions = 8;
		public static int IconFloatingHintEditTextLayout_fontFamily = 9;
		public static int IconFloatingHintEditTextLayout_showClearButton = 10;
		public static int IconFloatingHintEditTextLayout_floatingHintColor = 11;
		public static int IconFloatingHintEditTextLayout_underlineColor = 12;
		public static int IconFloatingHintEditTextLayout_clearButtonEnabled = 13;
		public static int IconFloatingHintEditTextLayout_iconMarginLeft = 14;
		public static int IconFloatingHintEditTextLayout_iconMarginTop = 15;
		public static int IconFloatingHintEditTextLayout_iconMarginRight = 16;
		public static int IconFloatingHintEditTextLayout_iconMarginBottom = 17;
		public static int IconFloatingHintEditTextLayout_editTextHeight = 18;

	}
}

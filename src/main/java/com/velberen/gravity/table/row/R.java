package com.velberen.gravity.table.row;

public final class R {
    public static final class dimen {
        public static int table_row_min_height = 2131166209;
        public static int table_row_padding = 2131166212;
        public static int leading_graphic_encircled_icon_size = 0x7f074e27;
        public static int leading_graphic_avatar_padding = 0x7f074e28;
    }

    public static final class id {
        public static int row_divider = 2131363448;
        public static int row_container = 2131363446;
        public static int table_row_action = 2131363912;
        public static int row_content = 2131363447;
        public static int table_row_description = 2131363915;
        public static int table_row_value = 2131363918;
        public static int table_row_chevron = 2131363914;
        public static int table_row_icon = 2131363916;
        public static int table_row_label = 2131363917;
        public static int trailing_caption = 2131364181;
        public static int trailing_description = 2131364183;
        public static int trailing_value = 2131364186;
        public static int trailing_label = 2131364185;
        public static int trailing_icon = 2131364184;
        public static int table_row_caption = 2131363913;
        public static int trailing_chevron = 2131364182;
        public static int trailing_action = 2131364180;
        public static int table_row_container = 0x7f0a4e00;
        public static int leading_label_group = 0x7f0a4e01;
        public static int trailing_label_group = 0x7f0a4e02;
        public static int leading_graphic = 0x7f0a4e03;
        public static int interactive_icon = 0x7f0a4e04;
        public static int leading_graphic_container = 0x7f0a4e05;
        public static int leading_graphic_icon = 0x7f0a4e06;
        public static int leading_graphic_avatar = 0x7f0a4e07;
        public static int row_label_text = 0x7f0a4e08;
        public static int row_label_status_icon = 0x7f0a4e09;
        public static int ICustomTabsCallback = 0x7f0a4e0a;
        public static int a = 0x7f0a4e0b;
        public static int ICustomTabsService = 0x7f0a4e0c;
        public static int ICustomTabsCallbackStubProxy = 0x7f0a4e0d;
        public static int ICustomTabsServiceStub = 0x7f0a4e0e;
        public static int divider = 2131363732;
    }

    public static final class layout {
        public static int table_row_two_line = 2131558696;
        public static int table_row_default = 2131558692;
        public static int table_row_header = 2131558695;
        public static int table_row_value = 2131558698;
        public static int table_row = 0x7f0d4e00;
        public static int leading_graphic = 0x7f0d4e01;
        public static int row_label = 0x7f0d4e02;
        public static int CoroutineDebuggingKt = 0x7f0d4e03;
    }

    public static final class styleable {
        public static int TableRow_layoutStyle;
        public static int TableRow_rowBackground = 2;
        public static int TableRow_rowActionText = 1;
        public static int TableRow_rowCaption = 3;
        public static int TableRow_rowDescriptionColor = 7;
        public static int TableRow_rowCaptionColor = 4;
        public static int TableRow_rowDividerVisible = 8;
        public static int TableRow_rowChevronVisible = 5;
        public static int TableRow_rowDescription = 6;
        public static int TableRow_rowLabel = 12;
        public static int TableRow_rowLabelColor = 13;
        public static int TableRow_rowSubtitle = 17;
        public static int TableRow_trailingCaptionColor = 26;
        public static int TableRow_trailingDescriptionColor = 28;
        public static int TableRow_trailingDescription = 27;
        public static int TableRow_rowPaddingEnd = 15;
        public static int TableRow_rowPaddingStart = 16;
        public static int TableRow_rowSubtitleColor = 18;
        public static int TableRow_rowMinHeight = 14;
        public static int TableRow_rowValueColor = 22;
        public static int TableRow_rowTitleColor = 20;
        public static int TableRow_rowTitle = 19;
        public static int TableRow_rowValue = 21;
        public static int TableRow_tableRowStyle = 23;
        public static int TableRow_trailingActionText = 24;
        public static int TableRow_trailingCaption = 25;
        public static int TableRow_trailingLabel = 31;
        public static int TableRow_trailingIcon = 29;
        public static int TableRow_trailingLabelColor = 32;
        public static int TableRow_trailingIconTint = 30;
        public static int TableRow_trailingSubtitle = 33;
        public static int TableRow_trailingValueColor = 35;
        public static int TableRow_trailingValue = 34;
        public static int TableRow_rowIcon = 10;
        public static int TableRow_rowEnabled = 9;
        public static int TableRow_rowIconTint = 11;
        public static int TableRow_leadingLabelText = 9;
        public static int TableRow_leadingLabelContentDescription = 5;
        public static int TableRow_leadingLabelType = 10;
        public static int TableRow_leadingLabelStatus = 7;
        public static int TableRow_leadingLabelStatusIcon = 8;
        public static int TableRow_leadingLabelMaxLines = 6;
        public static int TableRow_leadingSubLabel1Text = 15;
        public static int TableRow_leadingSubLabel1ContentDescription = 11;
        public static int TableRow_leadingSubLabel1Type = 16;
        public static int TableRow_leadingSubLabel1Status = 13;
        public static int TableRow_leadingSubLabel1StatusIcon = 14;
        public static int TableRow_leadingSubLabel1MaxLines = 12;
        public static int TableRow_leadingSubLabel2Text = 21;
        public static int TableRow_leadingSubLabel2ContentDescription = 17;
        public static int TableRow_leadingSubLabel2Type = 22;
        public static int TableRow_leadingSubLabel2Status = 19;
        public static int TableRow_leadingSubLabel2StatusIcon = 20;
        public static int TableRow_leadingSubLabel2MaxLines = 18;
        public static int TableRow_trailingLabelText = 28;
        public static int TableRow_trailingLabelContentDescription = 27;
        public static int TableRow_trailingLabelType = 29;
        public static int TableRow_trailingSubLabel1Text = 31;
        public static int TableRow_trailingSubLabel1ContentDescription = 30;
        public static int TableRow_trailingSubLabel1Type = 32;
        public static int TableRow_trailingSubLabel2Text = 34;
        public static int TableRow_trailingSubLabel2ContentDescription = 33;
        public static int TableRow_trailingSubLabel2Type = 35;
        public static int TableRow_leadingGraphicType = 4;
        public static int TableRow_leadingGraphicResId = 3;
        public static int TableRow_leadingGraphicColor = 2;
        public static int TableRow_leadingGraphicBackgroundColor = 1;
        public static int TableRow_trailingIconResId = 26;
        public static int TableRow_trailingIconColor = 24;
        public static int TableRow_trailingIconContentDescription = 25;
        public static int TableRow_interactive = 0;
        public static int TableRow_shouldShowDivider = 23;
        public static int[] TableRow = {2130970552, 2130970700, 2130970701, 2130970702, 2130970703, 2130970705, 2130970706,
                2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970712, 2130970713, 2130970714,
                2130970715, 2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722,
                2130971095, 2130971394, 2130971395, 2130971396, 2130971397, 2130971398, 2130971399, 2130971400,
                2130971401, 2130971402, 2130971403, 2130971404, 2130971405};
    }
}

package com.velberen.gravity.forms;

public final class R {

    public static final class attr {
        public static int isLinkable = 0x7f04750b;
        public static int formsAttrResource_a19 = 0x7f040a19;
        public static int formsAttrResource_a1d = 0x7f040a1d;
    }

    public static final class color {
        public static int formsColorResource_2f4 = 0x7f0602f4;
        public static int formsColorResource_2f2 = 0x7f0602f2;
        public static int formsColorResource_2f6 = 0x7f0602f6;
        public static int formsColorResource = 0x7f0602f3;
        public static int monolingual_colorAccent = 0x7f064e00;
        public static int monolingual_primaryTextColor = 0x7f064e01;
    }

    public static final class drawable {
        public static int formNeutralBorder = 0x7f087502;
        public static int formFavorableBorder = 0x7f087503;
        public static int formWarningBorder = 0x7f087504;
        public static int formSelectedNeutralBorder = 0x7f087505;
        public static int formSelectedFavorableBorder = 0x7f087506;
        public static int formSelectedWarningBorder = 0x7f087507;
        public static int formsDrawableResource_617 = 0x7f080617;
        public static int formsDrawableResource_615 = 0x7f080615;
        public static int formsDrawableResource_618 = 0x7f080618;
        public static int formsDrawableResource_616 = 0x7f080616;
        public static int formsDrawableResource_61a = 0x7f08061a;
        public static int formsDrawableResource = 0x7f080619;
    }

    public static final class id {
        public static int formsIdResource_3a1 = 0x7f0a03a1;
        public static int formsIdResource_3a0 = 0x7f0a03a0;
        public static int formsIdResource_3a6 = 0x7f0a03a6;
        public static int formsIdResource_3a4 = 0x7f0a03a4;
        public static int formsIdResource_3ae = 0x7f0a03ae;
        public static int formsIdResource_3ab = 0x7f0a03ab;
        public static int formsIdResource_3aa = 0x7f0a03aa;
        public static int formsIdResource_3ad = 0x7f0a03ad;
        public static int formsIdResource_3a9 = 0x7f0a03a9;
        public static int formsIdResource_3b1 = 0x7f0a03b1;
        public static int formsIdResource_3af = 0x7f0a03af;
        public static int formsIdResource_3b6 = 0x7f0a03b6;
        public static int formsIdResource = 0x7f0a03a8;
        public static int formsIdResource_3b7 = 0x7f0a03b7;
        public static int formsIdResource_3b0 = 0x7f0a03b0;
        public static int form_text_input_layout = 0x7f0a4e0f;
        public static int startIcon = 0x7f0a4e10;
        public static int action_button = 0x7f0a4e11;
        public static int leading_icon = 0x7f0a4e12;
    }

    public static final class layout {
        public static int formsLayoutResource_121 = 0x7f0d0121;
        public static int formsLayoutResource_11d = 0x7f0d011d;
        public static int formsLayoutResource_11e = 0x7f0d011e;
        public static int formsLayoutResource = 0x7f0d011c;
        public static int form_text_input = 0x7f0d4e04;
    }

    public static final class plurals {
        public static int formsPluralsResource = 0x7f120004;
    }

    public static final class string {
        public static int formReadOnlyDescription = 0x7f147508;
        public static int formsStringResource_50b = 0x7f14050b;
        public static int formsStringResource_50c = 0x7f14050c;
        public static int formsStringResource_50a = 0x7f14050a;
        public static int formsStringResource_50e = 0x7f14050e;
        public static int formsStringResource_511 = 0x7f140511;
        public static int formsStringResource_513 = 0x7f140513;
        public static int formsStringResource_512 = 0x7f140512;
        public static int formsStringResource_510 = 0x7f140510;
        public static int formsStringResource_50f = 0x7f14050f;
        public static int formsStringResource_515 = 0x7f140515;
        public static int formsStringResource_525 = 0x7f140525;
        public static int formsTitleResource = 0x7f142200;
        public static int formsSubtitleResource = 0x7f142201;
        public static int formsHintTextResource = 0x7f142202;
        public static int formsStringResource_51a = 0x7f14051a;
        public static int formsStringResource = 0x7f14050d;
        public static int formsStringResource_521 = 0x7f140521;
        public static int formsStringResource_524 = 0x7f140524;
        public static int form_text_input_secure_toggle_cd = 0x7f144e00;
        public static int form_text_input_secure_announcement = 0x7f144e01;
        public static int form_text_input_secure_toggle_cd_enabled = 0x7f144e02;
        public static int form_text_input_unsecure_announcement = 0x7f144e03;
        public static int form_text_input_secure_toggle_cd_disabled = 0x7f144e04;
    }

    public static final class styleable {
        public static int[] FormTextView = {0x7f04750b};
        public static int FormTextView_isLinkable = 0;
        public static int formsStyleableIndex2First = 0x0000002;
        public static int formsStyleableIndex0First;
        public static int formsStyleableIndex1First = 0x0000001;
        public static int formsStyleableIndex3First = 0x0000003;
        public static int formsStyleableIndex1Second = 0x0000001;
        public static int formsStyleableIndex2Second = 0x0000002;
        public static int formsStyleableIndex4First = 0x0000004;
        public static int formsStyleableIndex0Second;
        public static int formsStyleableIndex6 = 0x0000006;
        public static int formsStyleableIndex5First = 0x0000005;
        public static int formsStyleableIndex9 = 0x0000009;
        public static int formsStyleableIndex20 = 0x0000014;
        public static int formsStyleableIndex22 = 0x0000016;
        public static int formsStyleableIndex21 = 0x0000015;
        public static int formsStyleableIndex10 = 0x000000a;
        public static int formsStyleableIndex11 = 0x000000b;
        public static int formsStyleableIndex8 = 0x0000008;
        public static int formsStyleableIndex12 = 0x000000c;
        public static int formsStyleableIndex17 = 0x0000011;
        public static int formsStyleableIndex15 = 0x000000f;
        public static int formsStyleableIndex16 = 0x0000010;
        public static int formsStyleableIndex14 = 0x000000e;
        public static int formsStyleableIndex13 = 0x000000d;
        public static int formsStyleableIndex19 = 0x0000013;
        public static int formsStyleableIndex18 = 0x0000012;
        public static int formsStyleableIndex2Third = 0x0000002;
        public static int formsStyleableIndex0Third;
        public static int formsStyleableIndex0Fourth;
        public static int formsStyleableIndex3Second = 0x0000003;
        public static int formsStyleableIndex5Second = 0x0000005;
        public static int formsStyleableIndex4Second = 0x0000004;
        public static int formsStyleableIndex1Third = 0x0000001;
        public static int formsStyleableIndex4Third = 0x0000004;
        public static int formsStyleableIndex3Third = 0x0000003;
        public static int formsStyleableIndex7 = 0x0000007;
        public static int[] formsStyleable_7e9;
        public static int[] formsStyleable_36a;
        public static int[] formsStyleable_37c;
        public static int[] formsStyleable_a12;

        static {
            formsStyleable_7e9 = new int[]{0x101000e, 0x101014f, 0x7f0407e9, 0x7f04092e, 0x7f040995};
            formsStyleable_36a = new int[]{0x101000e, 0x10100a1, 0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f040a19, 0x7f040a1d, 0x7f040a44};
            formsStyleable_37c = new int[]{0x7f04037c};
            formsStyleable_a12 = new int[]{0x101000e, 0x101014f, 0x1010273, 0x7f040a12, 0x7f040a19, 0x7f040a1d};
        }
        public static int[] form_TextInput = {
                0x7f044e33, 0x7f044e34, 0x7f044e35, 0x7f044e36, 0x7f044e37, 0x7f044e38, 0x7f044e39, 0x7f044e3a, 0x7f044e3b, 0x7f044e3c, 0x7f044e3d, 0x7f044e3e, 0x7f044e3f, 0x7f044e40, 0x7f044e41, 0x7f044e42, 0x7f044e43, 0x7f044e44, 0x7f044e45, 0x7f044e46, 0x7f044e47, 0x7f044e48, 0x7f044e49
        };
        public static int form_TextInput_actionButtonCd = 0;
        public static int form_TextInput_actionButtonText = 1;
        public static int form_TextInput_actionIcon = 2;
        public static int form_TextInput_descriptionText = 3;
        public static int form_TextInput_endIconMode = 4;
        public static int form_TextInput_hasCounter = 5;
        public static int form_TextInput_helperText = 6;
        public static int form_TextInput_isEnabled = 7;
        public static int form_TextInput_isError = 8;
        public static int form_TextInput_isReadOnly = 9;
        public static int form_TextInput_isSecure = 10;
        public static int form_TextInput_isSelected = 11;
        public static int form_TextInput_label = 12;
        public static int form_TextInput_leadingIcon = 13;
        public static int form_TextInput_maxTextCount = 14;
        public static int form_TextInput_optional = 15;
        public static int form_TextInput_prefixText = 16;
        public static int form_TextInput_secureToggleCd = 17;
        public static int form_TextInput_showSecureToggle = 18;
        public static int form_TextInput_statusType = 19;
        public static int form_TextInput_suffixText = 20;
        public static int form_TextInput_suppressErrorsWhenInactive = 21;
        public static int form_TextInput_trailingActionButtonType = 22;
    }
}

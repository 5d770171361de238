package com.velberen.android.identity.fixup.autolinking;

/**
 * Keeps track of resource ids of this module.
 */
@SuppressWarnings("ALL")
public final class R {

    /**
     * Drawable resources.
     */
    public static final class drawable {
        public static int drawable_1 = 2131234127;
        public static int drawable_2 = 2131234126;
        public static int back_icon_default = 2131252224;
        public static int back_icon_alternate = 2131252225;
        public static int spot_error_clean_32 = 2131252226;
    }

    /**
     * Id resources.
     */
    public static final class id {
        public static int id_1 = 2131362923;
        public static int id_2 = 2131362921;
        public static int id_3 = 2131362924;
        public static int id_4 = 2131362922;
        public static int id_5 = 2131363604;
        public static int nav_host_fragment = 2131383296;
        public static int autolinking_navigation = 2131383297;
        public static int autolinking_landing = 2131383298;
        public static int autolinking_contact_info = 2131383299;
        public static int autolinking_edit_phone = 2131383300;
        public static int autolinking_edit_email = 2131383301;
        public static int autolinking_action_contact_info = 2131383302;
        public static int autolinking_action_edit_phone = 2131383303;
        public static int autolinking_action_edit_email = 2131383304;
        public static int autolinking_action_back = 2131383305;
    }

    /**
     * Layout resources.
     */
    public static final class layout {
        public static int layout_1 = 2131558722;
        public static int activity_autolinking_main = 2131579904;
    }

    /**
     * String resources.
     */
    public static final class string {
        public static int string_1 = 2132018650;
        public static int string_2 = 2132018647;
        public static int string_3 = 2132018648;
        public static int string_4 = 2132018649;
        public static int string_5 = 2132018653;
        public static int string_6 = 2132018655;
        public static int string_7 = 2132018656;
        public static int string_8 = 2132018654;
        public static int string_9 = 2132018652;
        public static int string_10 = 2132018658;
        public static int string_11 = 2132018689;
        public static int string_12 = 2132018691;
        public static int string_13 = 2132018688;
        public static int string_14 = 2132018690;
        public static int string_15 = 2132018687;
        public static int string_16 = 2132018696;
        public static int string_17 = 2132018726;
        public static int string_18 = 2132018727;
        public static int string_19 = 2132018723;
        public static int string_20 = 2132018661;
        public static int string_21 = 2132018665;
        public static int string_22 = 2132018676;
        public static int string_23 = 2132018672;
        public static int string_24 = 2132018674;
        public static int string_25 = 2132018663;
        public static int string_26 = 2132018666;
        public static int string_27 = 2132018662;
        public static int string_28 = 2132018664;
        public static int string_29 = 2132018668;
        public static int string_30 = 2132018669;
        public static int string_31 = 2132018670;
        public static int string_32 = 2132018667;
        public static int string_33 = 2132018671;
        public static int string_34 = 2132018692;
        public static int string_35 = 2132018706;
        public static int string_36 = 2132018703;
        public static int string_37 = 2132018702;
        public static int string_38 = 2132018705;
        public static int string_39 = 2132018693;
        public static int string_40 = 2132018694;
        public static int string_41 = 2132018695;
        public static int string_42 = 2132018700;
        public static int string_43 = 2132018701;
        public static int string_44 = 2132018698;
        public static int string_45 = 2132018699;
        public static int string_46 = 2132018697;
        public static int string_47 = 2132018673;
        public static int string_48 = 2132018675;
        public static int string_49 = 2132018678;
        public static int string_50 = 2132018679;
        public static int string_51 = 2132018680;
        public static int string_52 = 2132018677;
        public static int string_53 = 2132018681;
        public static int string_54 = 2132018684;
        public static int string_55 = 2132018686;
        public static int string_56 = 2132018683;
        public static int string_57 = 2132018704;
        public static int string_58 = 2132018712;
        public static int string_59 = 2132018713;
        public static int string_60 = 2132018707;
        public static int string_61 = 2132018711;
        public static int string_62 = 2132018709;
        public static int string_63 = 2132018708;
        public static int string_64 = 2132018710;
        public static int string_65 = 2132018716;
        public static int string_66 = 2132018715;
        public static int string_67 = 2132018717;
        public static int string_68 = 2132018718;
        public static int string_69 = 2132018720;
        public static int string_70 = 2132018721;
        public static int string_71 = 2132018725;
        public static int string_72 = 2132018724;
        public static int string_73 = 2132018722;
        public static int string_74 = 2132018719;
        public static int string_75 = 2132018682;
        public static int string_76 = 2132018685;
        public static int string_77 = 2132018660;
        public static int string_78 = 2132018651;
        public static int string_79 = 2132018659;
        public static int string_80 = 2132018657;

        public static int autolinking_encryption_key = 2132038656;
        public static int navigation_icon_content_description = 2132038657;
        public static int autolinking_landing_error = 2132038658;
        public static int autolinking_landing_retry = 2132038659;
        public static int autolinking_landing_link = 2132038660;
        public static int autolinking_landing_not_now = 2132038661;
        public static int autolinking_contact_info_edit_phone = 2132038662;
        public static int autolinking_contact_info_confirm = 2132038663;
        public static int update_contacts_error_message = 2132038664;
        public static int edit_email_label = 2132038665;
        public static int edit_email_title = 2132038666;
        public static int edit_email_title_editing = 2132038667;
        public static int edit_email_error_empty = 2132038668;
        public static int edit_email_error_invalid = 2132038669;
        public static int edit_email_submit_edit = 2132038670;
        public static int edit_email_submit_add = 2132038671;
        public static int autolinking_phone_home = 2132038672;
        public static int autolinking_phone_mobile = 2132038673;
        public static int autolinking_phone_work = 2132038674;
        public static int autolinking_edit_phone_home = 2132038675;
        public static int autolinking_edit_phone_mobile = 2132038676;
        public static int autolinking_edit_phone_work = 2132038677;
        public static int error_phone_number_empty = 2132038678;
        public static int error_phone_number_invalid = 2132038679;
        public static int error_phone_number_length = 2132038680;
        public static int primary_number_info = 2132038681;
        public static int save_button_editing = 2132038682;
        public static int save_button_adding = 2132038683;
        public static int delete_phone_button = 2132038684;
        public static int delete_dialog_title = 2132038685;
        public static int delete_dialog_message = 2132038686;
        public static int delete_dialog_confirm = 2132038687;
        public static int delete_dialog_cancel = 2132038688;
        public static int phone_label_home = 2132038689;
        public static int phone_label_work = 2132038690;
        public static int phone_label_mobile = 2132038691;
        public static int phone_label_unspecified = 2132038692;
        public static int update_contacts_error_title = 2132038693;
        public static int update_contacts_error_primary_action = 2132038694;
        public static int update_contacts_error_secondary_action = 2132038695;
    }

    public static final class xml {
        public static int autolinking_navigation_graph = 2132300800;
    }

    public static final class plurals {
        public static int autolinking_landing_accounts = 2131907584;
    }
}

package com.velberen.android.identity.credentialcapture.ids;

/**
 * Keeps track of resource ids of this module.
 */
@SuppressWarnings("unused")
public final class R {
    private R() {
    }


    public static final class id {

        private id() {
        }

        public static int dialog_title = 2131362377;
        public static int forgot_password = 2131362623;
        public static int login_password = 2131363494;
        public static int negative_button = 2131363624;
        public static int positive_button = 2131363841;
    }

    /**
     * String resources.
     */
    public static final class string {
        public static int cc_fingerprint_dialog_title = 2132017558;
        public static int cc_forgot_password = 2132017559;
        public static int cc_password = 2132017560;
        public static int cc_password_dialog_message = 2132017561;
        public static int cc_password_dialog_title = 2132017562;
        public static int cc_submit = 2132017563;

        private string() {
        }
    }
}

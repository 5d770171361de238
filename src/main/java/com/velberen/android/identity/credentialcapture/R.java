package com.velberen.android.identity.credentialcapture;

/**
 * Keeps track of resource ids of this module.
 */
@SuppressWarnings("unused")
public final class R {
    private R() {
    }

    /**
     * Colors resources.
     */
    public static final class color {
        public static int ic_password_lock_colors = 2131100611;

        private color() {
        }
    }

    /**
     * Drawable resources.
     */
    public static final class drawable {
        public static int ic_password_lock = 2131233961;

        private drawable() {
        }
    }


    /**
     * Id resources.
     */
    public static final class id {
        public static int dialog_message = 2131362372;
        public static int password_input_layout = 2131363770;

        private id() {
        }
    }

    /**
     * Layout resources.
     */
    public static final class layout {
        public static int dialog_password = 2131558557;

        private layout() {
        }
    }

    /**
     * Style resources.
     */
    public static final class style {
        public static int password_icon_floating_hint = 2132084951;
        public static int password_icon_floating_hint_page = 2132084952;

        private style() {
        }
    }
}

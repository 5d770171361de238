package com.velberen.core.utils;

import android.util.Patterns;

/**
 * Checks of user input against the platform's patterns.
 */
public final class RegExUtils {

    private RegExUtils() {
    }

    /**
     * Whether the text is an email address (the platform's address pattern); null is not.
     */
    public static boolean isValidEmail(String text) {
        // matches() requires the whole string to be an address, so trailing text fails.
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}

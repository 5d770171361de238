package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.text.LoginFilter

/**
 * A concrete implementation of [LoginFilter.UsernameFilterGeneric] that only allows for
 * character input for edit text fields that are digits or one of the accepted separators. It should not be used for
 * other text input fields.
 */
internal class PhoneCharacterFilter : LoginFilter.UsernameFilterGeneric(false) {
    /**
     * Characters failing this check are removed from typed or pasted input rather than rejecting
     * the whole edit.
     */
    override fun isAllowed(c: Char): Boolean = c.isDigit() || c in separators
}

/*
 * Limits entered code characters to digits and hyphens; the superclass filter drops every other
 * character from the input.
 */
package com.velberen.android.identity

import android.text.LoginFilter

internal class EnterCodeCharacterInputFilter : LoginFilter.UsernameFilterGeneric(false) {

    override fun isAllowed(c: Char): Boolean {
        if (!Character.isDigit(c)) {
            if (c != '-') {
                return false
            }
        }
        return true
    }

}

/*
 * Sets the watched VerificationInput's error to an empty string on every text change; the before
 * and after callbacks do nothing.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.text.Editable
import android.text.TextWatcher
import com.velberen.gravity.verificationinput.VerificationInput

class VerificationInputWatcher(private val input: VerificationInput): TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        input.error = ""
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(text: Editable?) {
    }
}

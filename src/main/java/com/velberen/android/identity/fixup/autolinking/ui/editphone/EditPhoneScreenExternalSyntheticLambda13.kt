/*
 * Forwards each new text string, along with the captured screen and TextFormatter.PhoneNumber, to
 * onTextChanged$lambda$10.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import com.velberen.gravity.textformatter.TextFormatter

public class `EditPhoneScreen$$ExternalSyntheticLambda13`(private val screen: EditPhoneScreen, private val phoneNumber: TextFormatter.PhoneNumber) : Function1<String, Unit> {
    /**
     * The text argument comes last, after the captured values.
     */
    override fun invoke(text: String) {
        return EditPhoneScreen.`onTextChanged$lambda$10`(this.screen, this.phoneNumber, text)
    }
}

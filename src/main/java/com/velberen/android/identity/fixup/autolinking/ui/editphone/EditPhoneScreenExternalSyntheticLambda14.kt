/*
 * Captures a screen, a PhoneNumber, an optional error, a Boolean and an Int, then passes them to
 * Error$lambda$1 with each supplied Composer.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber

/**
 * error may be null, and it is forwarded to Error$lambda$1 without a check.
 */
public class `EditPhoneScreen$$ExternalSyntheticLambda14`(private val screen: EditPhoneScreen, private val phoneNumber: PhoneNumber, private val error: EditPhoneViewModel.PhoneNumberError?, private val flag: Boolean, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The second Int parameter is not used. The captured changed value goes through instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        return EditPhoneScreen.`Error$lambda$1`(this.screen, this.phoneNumber, this.error, this.flag, this.changed, composer)
    }
}

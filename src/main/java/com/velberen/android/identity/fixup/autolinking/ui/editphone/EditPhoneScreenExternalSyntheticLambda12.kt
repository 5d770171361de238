/*
 * Captures a FocusManager and hands it to onNext$lambda$8 together with the KeyboardActionScope
 * received on each call.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

public class `EditPhoneScreen$$ExternalSyntheticLambda12`(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        return EditPhoneScreen.`onNext$lambda$8`(this.focusManager, scope)
    }
}

/*
 * Renders helper text under a phone number field for the given error, but only when showHelperText
 * is true.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.forms.scopes.HelperTextScope

internal class PhoneNumberHelperContent(
    private val showHelperText: Boolean,
    private val screen: EditPhoneScreen,
    private val error: EditPhoneViewModel.PhoneNumberError,
) {
    @Composable
    operator fun invoke(scope: HelperTextScope) {
        with(scope) {
            if (showHelperText) {
                // The same error message is both announced to accessibility services and shown on
                // screen; when the flag is false, neither happens.
                AutolinkingGenericComposables.announceForAccessibility(message = screen.errorMessage(error))
                composeHelperText(text = screen.errorMessage(error))
            }
        }
    }
}

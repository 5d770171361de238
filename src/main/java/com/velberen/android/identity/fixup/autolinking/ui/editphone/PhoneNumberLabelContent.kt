/*
 * Draws a field label showing the given text; the instance is called like a function with the
 * form's FieldLabelScope.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.forms.scopes.FieldLabelScope

internal class PhoneNumberLabelContent(
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: FieldLabelScope) {
        with(scope) {
            FieldLabel(
                text = label,
            )
        }
    }
}

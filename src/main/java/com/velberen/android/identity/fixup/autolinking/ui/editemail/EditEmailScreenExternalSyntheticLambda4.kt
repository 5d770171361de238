/*
 * Captures the field text and view-model state so that a semantics block can pass them, with its
 * receiver, to emailTextFieldSemantics.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class EditEmailScreenExternalSyntheticLambda4(
    private val text: String,
    private val state: EditEmailViewModel.State
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return EditEmailScreen.emailTextFieldSemantics(text, state, receiver as SemanticsPropertyReceiver)
    }
}

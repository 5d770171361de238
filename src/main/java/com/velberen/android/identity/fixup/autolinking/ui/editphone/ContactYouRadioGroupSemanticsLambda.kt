package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Wraps the semantics block in a class holding only enableTextField, so the same flag gives the
 * same semantics each time it is applied.
 */
class ContactYouRadioGroupSemanticsLambda(private val enableTextField : Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applyContactYouRadioGroupSemantics(enableTextField)
    }
}

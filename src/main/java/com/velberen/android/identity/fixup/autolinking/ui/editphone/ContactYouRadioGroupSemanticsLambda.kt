/*
 * Wraps a semantics block in a function object. When applied to a node, it marks that node as a
 * polite live region if enableTextField was true at construction, and otherwise it sets nothing.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class ContactYouRadioGroupSemanticsLambda(private val enableTextField : Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applyContactYouRadioGroupSemantics(enableTextField)
    }
}

private fun SemanticsPropertyReceiver.applyContactYouRadioGroupSemantics(enableTextField: Boolean) {
    if (enableTextField) {
        liveRegion = LiveRegionMode.Polite
    }
}

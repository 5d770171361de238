package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applies the form's semantics to the given receiver.
 */
internal class GetToKnowYouFormSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every call applies the same form semantics, and nothing from outside the receiver is read,
     * so one instance can serve any number of nodes.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setFormSemantics()
    }
}

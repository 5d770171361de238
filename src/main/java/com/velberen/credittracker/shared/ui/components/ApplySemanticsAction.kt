/*
 * Wraps the applySemantics extension as a function object that Compose semantics blocks can take.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ApplySemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.applySemantics()
}

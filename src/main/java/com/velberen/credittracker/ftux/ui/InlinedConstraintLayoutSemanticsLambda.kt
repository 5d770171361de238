/*
 * Sets the receiver's designInfoProvider to the given Measurer2 each time it runs as a semantics
 * block.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class InlinedConstraintLayoutSemanticsLambda(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

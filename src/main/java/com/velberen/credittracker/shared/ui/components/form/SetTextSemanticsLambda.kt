/*
 * Binds an error message into a semantics-block callback that calls setTextSemantics with that
 * message and the receiver it is invoked on.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SetTextSemanticsLambda(
    private val errorMessage: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setTextSemantics(errorMessage, receiver)
    }
}

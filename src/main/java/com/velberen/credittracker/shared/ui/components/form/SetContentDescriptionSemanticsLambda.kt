/*
 * Turns setContentDescriptionSemantics into a semantics-block callback that passes the captured
 * description first and the receiver it is invoked on second.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SetContentDescriptionSemanticsLambda(
    private val contentDescription: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        setContentDescriptionSemantics(contentDescription, it)
    }
}

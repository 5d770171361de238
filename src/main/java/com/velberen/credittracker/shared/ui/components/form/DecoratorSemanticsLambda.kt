package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator

/**
 * Semantics block that applies the form question decorator's semantics to the receiver.
 */
internal class DecoratorSemanticsLambda(
    private val decorator: FormQuestionDecorator,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Holds only the decorator, so the same semantics are applied to the receiver each time this
     * block runs.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setDecoratorSemantics(decorator, semantics)
    }
}

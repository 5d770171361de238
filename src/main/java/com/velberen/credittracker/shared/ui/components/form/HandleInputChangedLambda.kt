/*
 * Turns handleInputChanged into a callback that takes one String, so each new input value is
 * passed on together with the decorator, listener and state captured when the object is built.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.MutableState
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator

class HandleInputChangedLambda(
    private val decorator: FormQuestionDecorator,
    private val listener: ComponentViewListener,
    private val state: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        handleInputChanged(decorator, listener, state, value)
    }
}

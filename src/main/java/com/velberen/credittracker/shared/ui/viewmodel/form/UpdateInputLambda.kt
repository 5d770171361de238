/*
 * Turns an UpdateInput action into a view-state update in the view model's store, where the form
 * validator takes in the new input and the submit button's state is recomputed from it.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form

import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.decorator.form.validator.FormQuestionsValidator
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentViewState
import kotlinx.coroutines.CoroutineScope

/**
 * A lambda for handling UpdateInput component actions.
 */
internal class UpdateInputLambda(private val viewModel: FormComponentViewModel, private val inputChange: ComponentAction.UpdateInput) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.stateModelStore.applyUpdate { updateViewState(inputChange, this) }
    }

    private fun updateViewState(
        inputChange: ComponentAction.UpdateInput,
        currentState: FormComponentViewState
    ): FormComponentViewState {
        // The cast requires the current validator to be a FormQuestionsValidator; any other type
        // throws ClassCastException.
        val newValidator = (currentState.validator as FormQuestionsValidator)
            .withInput(inputChange)
        // Button state comes from the new validator, so submit reflects the input just entered.
        return currentState.copy(
            validator = newValidator,
            buttonDecorator = currentState.buttonDecorator.copy(state = newValidator.submitState())
        )
    }
}

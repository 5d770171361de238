/*
 * Recomputes the get-to-know-you form state from the selection set for one option key. `run`
 * pushes the result through the view model's state store, while `applyToState` returns it for a
 * caller-held state. The continue button, option decorators and stored values are all derived from
 * that one selection set.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState

/**
 * Toggles the selected option and refreshes the continue button and option decorators in the form state.
 */
internal class ToggleSelectionAction(
    private val viewModel: GetToKnowYouFormViewModel,
    private val selectedOption: String
) {
    /**
     * The new state is built from the state passed into `update`, not from a copy read beforehand.
     */
    suspend fun run() {
        viewModel.stateStore.update {
            applySelection(selectedOption, it)
        }
    }

    companion object {
/**
 * Returns the same result as `run` would store, without touching the view model.
 */
fun applyToState(
    optionKey: String,
    state: GetToKnowYouFormState,
): GetToKnowYouFormState {
    val optionToggleState: GetToKnowYouFormState = applySelection(optionKey, state)
    
    return  optionToggleState
}


private fun applySelection(
    optionKey: String,
    state: GetToKnowYouFormState,
): GetToKnowYouFormState {
        
    val selectedOptions = state.selectionsFor(optionKey)
    
    // Example: with `requiredCount` 2 and 3 selections, the button is enabled; with 1 it is
    // disabled. A null button stays null.
    val updatedButton: FormButtonDecorator? = state.continueButton?.let {
        FormButtonDecorator.withButton(
            button = it,
            buttonData = it.button.copy(
                isEnabled = selectedOptions.size >= state.requiredCount,
            ),
        )
    }
    
    // Example: with `maxOptions` 3, reaching 3 selections marks every option, selected ones
    // included, as not actionable. Selected options are matched on `read()`.
    val updatedOptions: FormOptionsDecorator? = state.optionsDecorator?.let {
        val selectionLimitEnabled = selectedOptions.size < state.maxOptions
        FormOptionsDecorator.create(
            selectionLimitEnabled = selectionLimitEnabled,
            options = it.getOptions().map { option ->
                FormOptionDecorator.withSelection(
                    option = option,
                    isSelected = option.read() in selectedOptions,
                    isSelectionActionable = selectedOptions.size < state.maxOptions,
                )
            },
        )
    }
    
    // `values` is replaced with the recomputed selection set rather than merged.
    val updatedState: GetToKnowYouFormState = state.copy(
        values = selectedOptions,
        continueButton = updatedButton,
        optionsDecorator = updatedOptions,
    )
    
    return updatedState
}
}
}

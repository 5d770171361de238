/*
 * Wraps one UpdateInput action as a view-state function, so it can be passed wherever such a
 * lambda is expected.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form

import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentViewState

// Applies the captured input update to a view state.
class FormComponentViewModelUpdateInputLambda(
    private val input: ComponentAction.UpdateInput
) : (FormComponentViewState) -> FormComponentViewState {
    override fun invoke(viewState: FormComponentViewState): FormComponentViewState {
        // The state change itself happens in updateViewState; this class only binds its input.
        return FormComponentViewModelUpdateInput.updateViewState(input, viewState)
    }
}

/*
 * Records a form submit request as a one-shot event in the view model's state: invoking this class
 * pushes an update through the model's state store that wraps the held intent.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form

import android.content.Intent
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentEvent
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentViewState
import com.velberen.credittracker.shared.util.ConsumableEvent

internal class FormComponentViewModelSubmitForm(
    private val model: FormComponentViewModel,
    private val intent: Intent
) {
    // Publishes a one-shot submit request for the intent into the view state.
    suspend operator fun invoke() {
        model.stateModelStore.applyUpdate {
            updateWithFormState(FormComponentEvent.SubmitFormRequest(intent))
        }
    }

    private fun FormComponentViewState.updateWithFormState(
        event: FormComponentEvent
    ): FormComponentViewState {
        // copy keeps all other fields and replaces only event, overwriting any event held before.
        return this.copy(
            event = ConsumableEvent.createEvent(event)
        )
    }
}

/*
 * Puts the form into a failed-save state through the model store: the primary button is disabled
 * and a consumable SaveGoalsFailed event is set.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormEvent
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState
import com.velberen.credittracker.shared.util.ConsumableEvent

private suspend fun GetToKnowYouFormViewModel.handleFailureCoroutine() {
    modelStore.updateState { state ->
        state.withFailure()
    }
}

/**
 * A null primaryButton stays null; only the nested button's isEnabled changes.
 */
private fun GetToKnowYouFormState.withFailure() = copy(
    primaryButton = primaryButton?.let { decorator ->
        decorator.copy(button = decorator.button.copy(isEnabled = false))
    },
    event = ConsumableEvent.createEvent(GetToKnowYouFormEvent.SaveGoalsFailed)
)

package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState

/**
 * State transformation applied when the form is skipped.
 */
class SkipStateLambda : (GetToKnowYouFormState) -> GetToKnowYouFormState {
    override operator fun invoke(currentState: GetToKnowYouFormState): GetToKnowYouFormState = currentState.copy(
        options = FormOptionsDecorator.EMPTY,
        buttons = FormButtonDecorator.EMPTY,
        header = FormHeaderDecorator.EMPTY
    )
}

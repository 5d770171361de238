package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.api.model.page.GetToKnowYouComponent
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.util.orElse

/**
 * Loads the content of a [GetToKnowYouComponent] into the form state.
 */
internal class OnLoadComponent constructor(
    private val viewModel: GetToKnowYouFormViewModel,
    private val component: GetToKnowYouComponent
) {
    suspend operator fun invoke() {
        viewModel.modelStore.update { state ->
            state.copy(
                options = FormOptionsDecorator.from(component.options),
                buttons = FormButtonDecorator.from(component.primaryButton, component.tertiaryButton),
                header = FormHeaderDecorator.from(
                    component.formTitle,
                    component.formSubTitle,
                    component.questionsTitle
                ),
                // Fall back to defaults when the component sets no selection bounds
                minSelections = component.minSelections.orElse { 0 },
                maxSelections = component.maxSelections.orElse { Int.MAX_VALUE }
            )
        }
    }
}

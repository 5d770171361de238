package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component

import com.velberen.credittracker.api.model.page.GetToKnowYouComponent
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator

/**
 * The "get to know you" form: the component shown, the option ids selected, the buttons, whether a
 * submit is running, and where to go after it (or whether the form was skipped).
 */
internal data class GetToKnowYouFormState(
    val component: GetToKnowYouComponent? = null,
    val selections: List<String> = emptyList(),
    val decorator: FormButtonDecorator? = null,
    val isLoading: Boolean = false,
    val redirectLink: String? = null,
    val isSkipped: Boolean = false
)

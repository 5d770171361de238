/*
 * Builds a state-transform lambda that applies withSuccess with the given text to whatever state
 * it receives.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState

private fun GetToKnowYouFormViewModel.handleSuccess(
    text: String?
) = { state: GetToKnowYouFormState ->
    state.withSuccess(text)
}

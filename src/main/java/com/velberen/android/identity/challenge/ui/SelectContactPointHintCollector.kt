/*
 * Adapts a boolean collector to get-your-code states, emitting true for each state whose view type
 * is CONTACT_POINTS and false otherwise.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class SelectContactPointHintCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<GetYourCodeViewModel.State> {

    override suspend fun emit(value: GetYourCodeViewModel.State) {
        collector.emit(value.viewType == GetYourCodeViewModel.State.ViewType.CONTACT_POINTS)
    }
}

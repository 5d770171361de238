package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectContactPointHintFlow(
    private val flow: Flow<GetYourCodeViewModel.State>
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            SelectContactPointHintCollector(
                collector
            )
        )
    }
}

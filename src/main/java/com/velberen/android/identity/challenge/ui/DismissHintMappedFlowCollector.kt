package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.FlowCollector

class DismissHintMappedFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<SelectContactPointHintViewModel.ViewModelState> {

    // Maps each view model state to whether the hint should be dismissed.
    override suspend fun emit(
        value: SelectContactPointHintViewModel.ViewModelState
    ) {
        collector.emit(
            value.shouldDismissHint()
        )
    }
}

/*
 * Converts a flow of view model states into a flow of booleans by wrapping the downstream
 * collector, mapping each state lazily as it arrives.
 */
package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissHintMappedFlow(
    private val upstream: Flow<SelectContactPointHintViewModel.ViewModelState>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Each collect call starts a fresh upstream collection, so nothing is mapped until
        // collection begins.
        upstream.collect(
            DismissHintMappedFlowCollector(
                collector
            )
        )
    }
}

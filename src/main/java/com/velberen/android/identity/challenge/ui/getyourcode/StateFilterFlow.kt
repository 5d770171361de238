/*
 * Each collect gathers upstream states through a new FilterCollector that wraps the downstream
 * collector, so no state carries over between collections.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateFilterFlow(
    private val upstream: Flow<GetYourCodeViewModel.State>
) : Flow<GetYourCodeViewModel.State> {
    override suspend fun collect(collector: FlowCollector<GetYourCodeViewModel.State>) {
        upstream.collect(FilterCollector(collector))
    }
}

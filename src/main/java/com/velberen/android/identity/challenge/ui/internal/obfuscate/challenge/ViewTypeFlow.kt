/*
 * Presents a flow of states as a flow of view types by mapping each state as it arrives. Nothing
 * is collected from upstream until this flow itself is collected.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewTypeFlow(
    private val upstream: Flow<GetYourCodeViewModel.State>
) : Flow<GetYourCodeViewModel.State.ViewType> {

    override suspend fun collect(
        collector: FlowCollector<GetYourCodeViewModel.State.ViewType>
    ) {
        collectAs(this, collector)
    }

    companion object {
        @JvmStatic
        suspend fun collectAs(
            flow: ViewTypeFlow,
            collector: FlowCollector<GetYourCodeViewModel.State.ViewType>
        ) {
            // Each call collects upstream again, wrapping the caller's collector in a new
            // ViewTypeCollector.
            flow.upstream.collect(ViewTypeCollector(collector))
        }
    }
}

/*
 * Presents a flow of states as a cold flow of view types; each collection collects the source once
 * through its own FirstOtpCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstOtpFlow(
    private val source: Flow<GetYourCodeViewModel.State>
) : Flow<GetYourCodeViewModel.State.ViewType> {
    override suspend fun collect(collector: FlowCollector<GetYourCodeViewModel.State.ViewType>) {
        source.collect(FirstOtpCollector(collector))
    }
}

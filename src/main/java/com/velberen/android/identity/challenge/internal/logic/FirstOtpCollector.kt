/*
 * Converts a collector of view types into a collector of whole states: each state is resolved to
 * its view type and only a resolved view type is passed on.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class FirstOtpCollector(
    private var downstream: FlowCollector<GetYourCodeViewModel.State.ViewType>
) : FlowCollector<GetYourCodeViewModel.State> {
    override suspend fun emit(value: GetYourCodeViewModel.State) {
        // The state travels in a one-slot array, the argument form the dispatch call takes.
        val args = arrayOfNulls<Any>(1)
        args[0] = value
        // Resolve the view type of the state; states without one are skipped.
        val viewType = GetYourCodeViewModel.State.dispatch(
            args, -38754184, 38754184, System.identityHashCode(args[0])
        ) as GetYourCodeViewModel.State.ViewType? ?: return
        this.downstream.emit(viewType)
    }
}

/*
 * Converts each emitted state into a view type and forwards it, suspending until the downstream
 * collector has accepted it.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ViewTypeCollector(
    private val collector: FlowCollector<GetYourCodeViewModel.State.ViewType>
) : FlowCollector<GetYourCodeViewModel.State> {

    override suspend fun emit(value: GetYourCodeViewModel.State) {
        val args: Array<Any?> = arrayOfNulls(1)
        args[0] = value
        // The state is passed in a one-slot array along with its identity hash, and a result that
        // is not a ViewType throws before anything reaches downstream.
        val result = GetYourCodeViewModel.State.toViewType(
            args, -38754184, 38754184, System.identityHashCode(args[0])
        ) as GetYourCodeViewModel.State.ViewType
        collector.emit(result)
    }
}

package com.velberen.credittracker.alert.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that writes each collected value into the view state of the [ProtectViewModel].
 */
internal class ViewModelStateCollector(
    private val viewModel: ProtectViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) =
        applyUpdate(value)

    /**
     * Each emitted value becomes one state update; values are applied in the order the flow emits
     * them.
     */
    private fun applyUpdate(counter: String) {
        viewModel.updateState(ComputeStateLambda(counter))
    }

    /**
     * Positional copy: reordering the ViewState constructor would change which field the counter
     * lands in.
     */
    companion object {
        // Replaces only the first field of the state; all others keep their values.
        @JvmStatic
        fun computeState(
            counter: String,
            state: ProtectViewModel.ViewState
        ) = state.copy(counter)
    }
}

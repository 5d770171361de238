/*
 * Holds one collected string until the view model runs the update, then applies it to whatever
 * state is current at that moment.
 */
package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State update passed to [ProtectViewModel.updateState] by [ViewModelStateCollector.applyUpdate].
 */
class ComputeStateLambda(
    private val counter: String
) : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
            ViewModelStateCollector.computeState(counter, state)
}

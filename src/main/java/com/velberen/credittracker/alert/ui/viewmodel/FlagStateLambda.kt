/*
 * Captures a nullable flag and returns applyFlagState's result for that flag and the current
 * state.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class FlagStateLambda(
    private val flag: Boolean?
) : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
        applyFlagState(flag, state)
}

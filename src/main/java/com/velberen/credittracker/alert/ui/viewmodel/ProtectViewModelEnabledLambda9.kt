/*
 * Captures an enabled value and returns ProtectViewModel.stateWithEnabledFlag for it and the
 * current state, unlike Lambda8's stateWithEnabled.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelEnabledLambda9(
    private val enabled: Boolean
) : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
        ProtectViewModel.stateWithEnabledFlag(enabled, state)
}

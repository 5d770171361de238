/*
 * Captures an enabled value and returns ProtectViewModel.stateWithEnabled for it and the current
 * state, unlike Lambda9's stateWithEnabledFlag.
 */
package com.velberen.credittracker.alert.ui.viewmodel

class ProtectViewModelEnabledLambda8(
    private val enabled: Boolean
) : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
        ProtectViewModel.stateWithEnabled(enabled, state)
}

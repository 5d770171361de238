package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State update used while cancelling the membership.
 */
class CancelMembershipLambda0 : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    /**
     * Takes no captured values, so every invocation maps the state the same way.
     */
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
            cancelMembershipState(state)
}

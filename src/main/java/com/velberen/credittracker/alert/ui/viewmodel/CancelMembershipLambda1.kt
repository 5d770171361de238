package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State update used while cancelling the membership.
 */
class CancelMembershipLambda1 : Function1<ProtectViewModel.ViewState, ProtectViewModel.ViewState> {
    /**
     * Companion to CancelMembershipLambda0, applied once cancellation has completed.
     */
    override fun invoke(state: ProtectViewModel.ViewState): ProtectViewModel.ViewState =
        cancelMembershipCompletedState(state)
}

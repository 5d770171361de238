package com.velberen.credittracker.alert.ui.viewmodel

/**
 * Reducer for the accept-terms flow; passes the state to AcceptTermsCallback.toFailureState
 * unchanged.
 */
class TCPromotionViewModelAcceptTermsLambda2 :
    (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return AcceptTermsCallback.toFailureState(state)
    }
}

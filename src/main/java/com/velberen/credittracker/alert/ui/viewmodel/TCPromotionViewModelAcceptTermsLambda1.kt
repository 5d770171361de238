package com.velberen.credittracker.alert.ui.viewmodel

/**
 * Reducer for the accept-terms flow; passes the state to AcceptTermsCallback.toSuccessState
 * unchanged.
 */
class TCPromotionViewModelAcceptTermsLambda1 :
    (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return AcceptTermsCallback.toSuccessState(state)
    }
}

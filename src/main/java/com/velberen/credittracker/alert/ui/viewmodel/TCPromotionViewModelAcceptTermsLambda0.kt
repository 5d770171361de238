package com.velberen.credittracker.alert.ui.viewmodel

/**
 * Reducer for the accept-terms flow; passes the state to TCPromotionViewModel.toLoadingState
 * unchanged.
 */
class TCPromotionViewModelAcceptTermsLambda0 :
    (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return TCPromotionViewModel.toLoadingState(state)
    }
}

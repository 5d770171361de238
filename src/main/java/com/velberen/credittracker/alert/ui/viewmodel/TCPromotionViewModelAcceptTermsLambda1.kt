package com.velberen.credittracker.alert.ui.viewmodel

/**
 * Reducer for the accept-terms flow; passes the state to TermsAcceptanceUpdate.applySuccessState
 * unchanged.
 */
class TCPromotionViewModelAcceptTermsLambda1 :
    (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return TermsAcceptanceUpdate.applySuccessState(state)
    }
}

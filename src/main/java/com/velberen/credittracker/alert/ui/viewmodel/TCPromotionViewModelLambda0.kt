package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State reducer that delegates entirely to AcceptTermsCallback.toSuccessState (the accepted terms); holds no fields itself.
 */
class TCPromotionViewModelLambda0 : (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return AcceptTermsCallback.toSuccessState(state)
    }
}

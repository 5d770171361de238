package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State reducer that delegates entirely to AcceptTermsCallback.toFailureState (the refused request); holds no fields itself.
 */
class TCPromotionViewModelLambda2 : (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return AcceptTermsCallback.toFailureState(state)
    }
}

package com.velberen.credittracker.alert.ui.viewmodel

/**
 * State reducer that delegates entirely to TCPromotionViewModel.toLoadingState; holds no fields itself.
 */
class TCPromotionViewModelLambda1 : (TCPromotionViewModel.ViewState) -> TCPromotionViewModel.ViewState {
    override fun invoke(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
        return TCPromotionViewModel.toLoadingState(state)
    }
}

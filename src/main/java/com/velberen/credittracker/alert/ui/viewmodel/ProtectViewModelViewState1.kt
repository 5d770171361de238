package com.velberen.credittracker.alert.ui.viewmodel

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel.ViewState

internal suspend fun reduceViewState(
    viewState: ViewState,
    isStepUp: Boolean,
    disabled: Boolean
): ViewState {
    return (isStepUp && disabled).let {
        // The toggle is only left enabled when both flags are set
        if (it) {
            viewState.copy(disabledToggle = false)
        } else {
            viewState.copy(disabledToggle = true)
        }
    }
}

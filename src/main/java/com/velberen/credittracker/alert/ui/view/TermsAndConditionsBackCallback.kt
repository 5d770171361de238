package com.velberen.credittracker.alert.ui.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

/**
 * Back press handler that disables itself, clears [showState] and sets [dismissState].
 */
class TermsAndConditionsBackCallback(
    private val showState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>
) : OnBackPressedCallback(false) {

    /**
     * Disabling first hands later back presses to other registered callbacks; this one starts
     * disabled and is re-enabled only when the modal is dismissed.
     */
    override fun handleOnBackPressed() {
        this.isEnabled = false
        showState.value = false
        dismissState.value = true
    }
}

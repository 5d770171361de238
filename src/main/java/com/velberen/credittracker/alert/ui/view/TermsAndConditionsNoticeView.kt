/*
 * Shows the terms notice modal only while showState is true; the modal's callback hides it, turns
 * on the back callback and marks the notice dismissed.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Composable that wraps the [TermsAndConditionsNoticeModal] in a [MaterialTheme] while [showState] is set.
 */
@Composable
internal fun TermsAndConditionsNoticeView(
    showState: MutableState<Boolean>,
    backCallback: TermsAndConditionsBackCallback,
    dismissState: MutableState<Boolean>
) {
    MaterialTheme {
        if (showState.value) {
            TermsAndConditionsNoticeModal {
                showState.value = false
                // The back callback is constructed disabled, so back presses reach it only after
                // this line; it then disables itself and repeats these state changes.
                backCallback.isEnabled = true
                dismissState.value = true
            }
        }
    }
}

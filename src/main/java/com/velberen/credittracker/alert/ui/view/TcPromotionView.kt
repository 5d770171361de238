/*
 * Entry composable that applies MaterialTheme and forwards all five arguments unchanged to
 * TcPromotionViewContent, so the shared visibility and dismissed states, back callback, view model
 * and optional progress dialog reach the modal.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

/**
 * Wraps the promotion modal content in the Material theme.
 */
@Composable
internal fun TcPromotionView(
    isVisible: MutableState<Boolean>,
    backCallback: OnBackPressedCallback,
    dismissed: MutableState<Boolean>,
    viewModel: TCPromotionViewModel,
    progressDialog: CustomProgressDialog?,
) {
    MaterialTheme {
        // Arguments are passed by position, so their order must match TcPromotionViewContent's
        // parameter list.
        TcPromotionViewContent(
            isVisible,
            backCallback,
            dismissed,
            viewModel,
            progressDialog,
        )
    }
}

/*
 * Shows the promotion modal only while the shared visibility flag is true and wires its dismiss
 * and accept actions to remembered callbacks. closePromotion hides the modal and marks it
 * dismissed; acceptPromotion reports AcceptTapped to the view model, then posts work to the
 * helper's handler; showProgress shows the optional dialog.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.velberen.credittracker.alert.ui.ItpTCPromotionModal
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

/**
 * Shows the promotion modal while [isVisible] is set.
 */
@Composable
internal fun TcPromotionViewContent(
    isVisible: MutableState<Boolean>,
    backCallback: OnBackPressedCallback,
    dismissed: MutableState<Boolean>,
    viewModel: TCPromotionViewModel,
    progressDialog: CustomProgressDialog?,
) {
    if (isVisible.value) {
        // Keyed on the same objects it captures, so the callback is rebuilt only when one of them
        // is replaced, not on every recomposition.
        val closePromoCallback = remember(
            backCallback,
            isVisible,
            dismissed,
        ) {
            TcPromotionStepLambda(backCallback, isVisible, dismissed)
        }
        val acceptPromoCallback = remember(
            viewModel,
            progressDialog,
        ) {
            TcPromotionViewModelLambda(viewModel, progressDialog)
        }
        ItpTCPromotionModal(
            onDismiss = closePromoCallback,
            onAccept = acceptPromoCallback,
        )
    }
}

internal fun closePromotion(
    backCallback: OnBackPressedCallback,
    isVisible: MutableState<Boolean>,
    dismissed: MutableState<Boolean>,
) {
    // Disabled before hiding so later back presses go to other handlers instead of this closed
    // modal.
    backCallback.isEnabled = false
    isVisible.value = false
    dismissed.value = true
}

internal fun acceptPromotion(viewModel: TCPromotionViewModel, progressDialog: CustomProgressDialog?) {
    viewModel.onAction(TCPromotionViewModel.Action.AcceptTapped)
    // Show the progress dialog through the helper's handler.
    ItpLiteTermsAndConditionsModalHelper.handler.post(TcPromotionSpinnerLambda(progressDialog))
}

internal fun showProgress(progressDialog: CustomProgressDialog?) {
    // With no dialog supplied, nothing is shown.
    progressDialog?.show()
}

/*
 * Binds a fragment and a Boolean Compose state into a no-argument callback that hands both to the
 * fragment's static handleDismiss.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState

/**
 * Lambda used by [CancellationCompleteBottomSheetDialogFragment]
 */
class CancellationCompleteBottomSheetDialogFragmentLambda(
    private val fragment: CancellationCompleteBottomSheetDialogFragment,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        CancellationCompleteBottomSheetDialogFragment.handleDismiss(fragment, state)
    }
}

/*
 * Adapts the fragment's onCancelClicked call into a stored no-argument callback.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyConfirmationDialogFragmentLambda0 : () -> Unit {
    override fun invoke() {
        CancellationITPOnlyConfirmationDialogFragment.onCancelClicked()
    }
}

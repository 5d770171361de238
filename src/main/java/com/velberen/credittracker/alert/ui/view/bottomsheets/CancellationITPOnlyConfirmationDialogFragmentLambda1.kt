/*
 * Packages onConfirmClicked as a stateless callback; each invoke makes one call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyConfirmationDialogFragmentLambda1 : () -> Unit {
    override fun invoke() {
        CancellationITPOnlyConfirmationDialogFragment.onConfirmClicked()
    }
}

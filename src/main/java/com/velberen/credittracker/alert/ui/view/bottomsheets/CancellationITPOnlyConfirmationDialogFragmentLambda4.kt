/*
 * Wraps onDismissed as a no-argument callback; each invoke makes exactly one call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyConfirmationDialogFragmentLambda4 : () -> Unit {
    override fun invoke() {
        CancellationITPOnlyConfirmationDialogFragment.onDismissed()
    }
}

/*
 * Forwards each invoke to onBackPressed, holding no fields or captured values.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyConfirmationDialogFragmentLambda3 : () -> Unit {
    override fun invoke() = CancellationITPOnlyConfirmationDialogFragment.onBackPressed()
}

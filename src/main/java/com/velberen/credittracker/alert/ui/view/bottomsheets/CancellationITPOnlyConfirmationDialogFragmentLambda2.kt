/*
 * Forwards each invoke to onDismissRequested, whose result the override types as Unit.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationITPOnlyConfirmationDialogFragmentLambda2 : () -> Unit {
    override fun invoke() = CancellationITPOnlyConfirmationDialogFragment.onDismissRequested()
}

/*
 * Captures a fragment and its sheet state so ITPOnlyConfirmationContent can later be called with
 * both through a () -> Unit.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState

class CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda0(
    private val fragment: CancellationITPOnlyConfirmationDialogFragment,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ITPOnlyConfirmationContent(fragment, state)
    }
}

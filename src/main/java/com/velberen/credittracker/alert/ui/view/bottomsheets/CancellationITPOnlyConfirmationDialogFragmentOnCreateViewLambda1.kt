/*
 * Holds the fragment and shared Boolean state, and on each invoke passes both unchanged to
 * ITPOnlyConfirmationContentAlt.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState

class CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda1(
    private val fragment: CancellationITPOnlyConfirmationDialogFragment,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ITPOnlyConfirmationContentAlt(fragment, state)
    }
}

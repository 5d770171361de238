/*
 * Binds fragment and state at construction, and each invoke hands both unchanged to
 * ITPOnlyConfirmationContentBody.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState

class CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda2(
    private val fragment: CancellationITPOnlyConfirmationDialogFragment,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ITPOnlyConfirmationContentBody(fragment, state)
    }
}

/*
 * Forwards the captured fragment and state to ITPOnlyConfirmationContentDispatch inside one
 * untyped argument array.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.MutableState

class CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda3(
    private val fragment: CancellationITPOnlyConfirmationDialogFragment,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The two fixed ints pass as given, while currentTimeMillis().toInt() keeps only the low
        // 32 bits and can go negative.
        ITPOnlyConfirmationContentDispatch(
            arrayOf<Any>(fragment, state), -252663918, 252663918,
            System.currentTimeMillis().toInt()
        ) as Unit
    }
}

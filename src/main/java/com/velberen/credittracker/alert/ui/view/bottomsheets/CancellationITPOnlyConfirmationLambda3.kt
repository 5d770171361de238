/*
 * Adapts CancellationITPOnlyConfirmationBottomSheetComposable to a two-argument Compose function,
 * keeping onConfirm and parityState for every call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

internal class CancellationITPOnlyConfirmationLambda3(
    private val onConfirm: () -> Unit,
    private val parityState: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * Only the composer p0 is passed on; the Int p1 is not used.
     */
    override operator fun invoke(p0: Composer?, p1: Int?) {
        CancellationITPOnlyConfirmationBottomSheetComposable(onConfirm, parityState, p0)
    }
}

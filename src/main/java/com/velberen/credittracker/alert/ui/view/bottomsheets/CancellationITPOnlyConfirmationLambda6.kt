/*
 * Holds two callbacks and two Int ids, and on invoke renders
 * CancellationITPOnlyConfirmationBottomSheetContent with them and the composer.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

internal class CancellationITPOnlyConfirmationLambda6(
    private val primaryAction: () -> Unit,
    private val dismissAction: () -> Unit,
    private val titleId: Int,
    private val bodyId: Int
) : Function2<Composer?, Int?, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int?) {
        // Arguments go in constructor order, then p0; the Int p1 is not passed on.
        CancellationITPOnlyConfirmationBottomSheetContent(primaryAction,
            dismissAction,
            titleId,
            bodyId,
            p0)
    }
}

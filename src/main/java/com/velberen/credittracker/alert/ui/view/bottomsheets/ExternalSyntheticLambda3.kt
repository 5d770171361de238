/*
 * Holds one function object that keeps a callback, a coroutine scope and a sheet state. When
 * invoked, it passes them in that order to closeSheet$lambda$6 and returns Unit.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Captures the callback, scope and sheet state for the sheet's lambda body.
public class `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1$$ExternalSyntheticLambda3`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * The captured values are read-only, so repeated calls reuse the same callback, scope and
     * state.
     */
    override fun invoke() {
        return `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`.`closeSheet$lambda$6`(
            callback,
            scope,
            sheetState
        )
    }
}

package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Captures the callback, scope and sheet state for the sheet's lambda body.
public class `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1$$ExternalSyntheticLambda1`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Forwards to closeSheet$lambda$2 with the captured values; only the target body distinguishes
     * this from the other close wrappers, so swapping targets changes behaviour.
     */
    override fun invoke() {
        return `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`.`closeSheet$lambda$2`(
            callback,
            scope,
            sheetState
        )
    }
}

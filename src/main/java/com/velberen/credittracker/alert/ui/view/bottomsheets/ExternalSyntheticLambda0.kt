/*
 * Holds two function objects that the bottom sheets can call later. One stores a callback, a
 * coroutine scope and a sheet state and hands all three to showSheet$lambda$0. The other holds no
 * state and returns whatever defaultCallback returns.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Captures the callback, scope and sheet state for the sheet's lambda body.
public class `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1$$ExternalSyntheticLambda0`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Every call passes the same three captured values in the order callback, scope, sheetState.
     */
    override fun invoke() {
        return `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`.`showSheet$lambda$0`(
            callback,
            scope,
            sheetState
        )
    }
}

/**
 * With no fields, every instance behaves the same and gives back defaultCallback's result typed as
 * Any?.
 */
class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda0` : () -> Any? {

    override fun invoke(): Any? {
        return defaultCallback()
    }
}

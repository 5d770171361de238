package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class `EmailInformationalBottomSheetComposableKt$EmailInformationalBottomSheet$5$1$$ExternalSyntheticLambda0`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Forwards the captured callback, scope and sheet state to hideAndThen; no field is changed, so
     * repeated calls pass identical arguments.
     */
    override fun invoke(): Unit {
        return hideAndThen(scope, sheetState, callback)
    }
}

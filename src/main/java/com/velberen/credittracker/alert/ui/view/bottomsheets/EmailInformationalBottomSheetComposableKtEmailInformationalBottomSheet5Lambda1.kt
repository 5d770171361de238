package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class `EmailInformationalBottomSheetComposableKt$EmailInformationalBottomSheet$5$1$$ExternalSyntheticLambda1`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Routes to hideAndThen with the same three captured values each time; the callback, scope
     * and sheet state are fixed when this object is built.
     */
    override fun invoke(): Unit {
        return hideAndThen(scope, sheetState, callback)
    }
}

package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class `EmailInformationalBottomSheetComposableKt$EmailInformationalBottomSheet$5$1$$ExternalSyntheticLambda2`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Calls hideAndThen with the callback, scope and sheet state held since construction; nothing
     * here alters them between invocations.
     */
    override fun invoke(): Unit {
        return hideAndThen(scope, sheetState, callback)
    }
}

package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class HideOnDelayLambda0(
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function0<Unit> {
    /**
     * Runs hideAndThen with the same onConfirm, scope and sheetState captured at construction.
     */
    override operator fun invoke() {
        hideAndThen(scope, sheetState, onConfirm)
    }
}

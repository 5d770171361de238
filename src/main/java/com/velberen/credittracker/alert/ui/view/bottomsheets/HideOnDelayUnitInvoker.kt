package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Function object binding callback, scope and sheet state, so each call runs hideAndThen with
 * the same three values.
 */
class HideOnDelayUnitInvoker(
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        hideAndThen(scope, sheetState, onConfirm)
    }
}

package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Function object that binds the callback, scope and sheet state, so a no-argument lambda
 * parameter can take it and call hideAndThen later.
 */
class HideOnDelayInvoker(
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        hideAndThen(scope, sheetState, onConfirm)
    }
}

/*
 * Holds a callback, a coroutine scope and a SheetState, and on invoke passes them to hideAndThen
 * as scope, sheetState, onConfirm, an order that differs from the constructor's.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class HideOnDelayLambda1(
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function0<Unit> {
    /**
     * Same captured values and call as HideOnDelayLambda0.
     */
    override operator fun invoke() {
        hideAndThen(scope, sheetState, onConfirm)
    }
}

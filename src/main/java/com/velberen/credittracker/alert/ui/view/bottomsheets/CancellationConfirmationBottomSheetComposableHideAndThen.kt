package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that hides the bottom sheet and then runs the callback.
 */
internal class CancellationConfirmationBottomSheetHideAndThen(
    private val sheetState: SheetState,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        callback()
    }
}

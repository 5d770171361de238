package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState

// Moves the sheet, then runs the callback once that has finished.
internal class ItpPromotionAcceptedBottomSheetHideAndThen(
    private val sheetState: SheetState,
    private val callback: () -> Unit
) {
    suspend fun runSuspend() {
        sheetState.hide()
        callback()
    }
}

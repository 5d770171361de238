/*
 * Reads the bottom sheet view state once per collect call: if it is not hidden,
 * ArtificialStackFrames is called on the modal sheet state; otherwise BFFComponentStateManager is
 * told the sheet is shown.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel
import com.velberen.credittracker.shared.util.BFFComponentStateManager

internal class BottomSheetStateCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewState: State<BottomSheetViewModel.ViewState>
) {
    suspend fun collect() {
        if (!viewState.viewStateValue().isHidden) {
            modalBottomSheetState.ArtificialStackFrames()
            // The early return keeps the two branches exclusive, so BFFComponentStateManager is
            // left untouched whenever the view state is not hidden.
            return
        }
        BFFComponentStateManager.setSheetShown(true)
    }
}

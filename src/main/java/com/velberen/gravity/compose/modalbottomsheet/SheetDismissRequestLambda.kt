/*
 * Adapts handleSheetDismissRequest to a two-argument function. The dismiss event and float given
 * to invoke are appended after the captured skip flag, sheet state and visible-flag holder.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.runtime.MutableState
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.utils.ModalDismissEvent

class SheetDismissRequestLambda(
    private val skipPartiallyExpanded: Boolean,
    private val sheetState: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>,
) : Function2<ModalDismissEvent, Float, Unit> {
  override fun invoke(p1: ModalDismissEvent, p2: Float) {
    handleSheetDismissRequest(skipPartiallyExpanded, sheetState, visibleState, p1, p2, )
  }
}

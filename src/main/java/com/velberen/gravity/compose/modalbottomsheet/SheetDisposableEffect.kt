/*
 * On disposal, checks the sheet state's visibility. Only when it is Hidden does it set visible to
 * false and pass that Hidden state's event to onDismiss; any other state leaves both alone.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.runtime.DisposableEffectResult
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState.VisibilityState
import com.velberen.gravity.compose.utils.ModalDismissEvent

class SheetDisposableEffect(
    private val sheetState: ModalBottomSheetState,
    private val onDismiss: Function1<@ParameterName(name = "data") ModalDismissEvent, Unit>,
) : DisposableEffectResult {
  override fun dispose() {
    val visibilityState: VisibilityState = sheetState.visibility
    // The type check smart-casts visibilityState, which is what makes its event readable below.
    if (visibilityState is VisibilityState.Hidden) {
      sheetState.visible = false
      onDismiss(visibilityState.event)
    }
  }
}

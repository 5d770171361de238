/*
 * Suspends the caller while asking the given sheet state to hide itself, returning once hide
 * returns.
 */
package com.velberen.gravity.compose.modalbottomsheet

import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private suspend fun invokeSuspendOn(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
  sheetState.hide()
}

/*
 * Suspends the caller while asking the given sheet state to show itself, returning once show
 * returns.
 */
package com.velberen.gravity.compose.modalbottomsheet

import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private suspend fun expandOn(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
  sheetState.show()
}

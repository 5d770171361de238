/*
 * Captures a ColumnScope and the sheet's settings so ModalBottomSheetTopWrapper can be called
 * later as a (Composer, Int) function. The captured values are forwarded together with the
 * composer it receives.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.utils.ModalDismissEvent
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetTopWrapperLambda(
    private val columnScope: ColumnScope,
    private val visible: Boolean,
    private val sheetState: ModalBottomSheetState,
    private val onDismiss: Function1<@ParameterName(name = "data") ModalDismissEvent, Unit>,
    private val coroutineScope: CoroutineScope,
    private val containerColor: Long,
    private val dragEnabled: Boolean,
    private val screenHeightOffset: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The color is rebuilt from raw bits; the Int argument is not passed on.
    ModalBottomSheetTopWrapper(columnScope, visible, sheetState, onDismiss, coroutineScope,
        Color(containerColor.toULong()), dragEnabled, screenHeightOffset, p1, )
  }
}

/*
 * Captures the arguments of ModalBottomSheetTop so the call can be passed as a (Composer, Int)
 * function and run later with the composer it receives. The visibility, dismissal, drag, scrim and
 * predictive-back flags are forwarded unchanged, together with the sheet state and content.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.modalbottomsheet.model.InitialHeight
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.utils.ModalDismissEvent

class ModalBottomSheetTopLambda(
    private val modifier: Modifier,
    private val onDismiss: Function1<@ParameterName(name = "data") ModalDismissEvent, Unit>,
    private val initialHeight: InitialHeight,
    private val skipPartiallyExpanded: Boolean,
    private val containerColor: Long,
    private val isVisible: Boolean,
    private val isDismissible: Boolean,
    private val enableDrag: Boolean,
    private val showScrim: Boolean,
    private val isPredictiveBack: Boolean,
    private val sheetState: ModalBottomSheetState,
    private val sheetContent: Function3<@ParameterName(name = "height") Float, @ParameterName(name =
        "width") Float, @ParameterName(name = "padding") PaddingValues, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Only the composer is forwarded; the Int argument is dropped, and the captured changed and
   * defaults values are used instead.
   */
  override fun invoke(p1: Composer, p2: Int) {
    // containerColor is turned back into a Color from its raw ULong bits, so it must have been
    // stored from a Color's value.
    ModalBottomSheetTop(modifier, onDismiss, initialHeight, skipPartiallyExpanded, Color(containerColor.toULong()), isVisible,
        isDismissible, enableDrag, showScrim, isPredictiveBack, sheetState, sheetContent,
        changed, changed1, defaults, p1, )
  }
}

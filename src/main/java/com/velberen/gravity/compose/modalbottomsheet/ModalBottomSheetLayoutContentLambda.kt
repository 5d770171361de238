/*
 * Holds every argument that ModalBottomSheetLayoutContent needs, so that call can be handed around
 * as a plain (Composer, Int) function and run later. Each invoke forwards the captured values in
 * the same order and supplies the composer it was given. It also rebuilds the container color from
 * its stored bits. The changed, changed1 and defaults values are passed through as captured, not
 * recomputed from the invoke arguments.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.modalbottomsheet.model.InitialHeight
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.utils.ModalDismissEvent
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetLayoutContentLambda(
    private val boxScope: BoxScope,
    private val predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val onDismiss: Function1<@ParameterName(name = "data") ModalDismissEvent, Unit>,
    private val content: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val sheetState: ModalBottomSheetState,
    private val initialHeight: InitialHeight,
    private val skipPartiallyExpanded: Boolean,
    private val containerColor: Long,
    private val enableDrag: Boolean,
    private val showScrim: Boolean,
    private val isPredictiveBack: Boolean,
    private val sheetContent: Function3<@ParameterName(name = "height") Float, @ParameterName(name =
        "width") Float, @ParameterName(name = "padding") PaddingValues, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The Int argument is not passed on; the captured changed and defaults values take its place.
   */
  override fun invoke(p1: Composer, p2: Int) {
    // Color wraps a packed ULong value, so containerColor has to hold a Color's raw bits, not an
    // ARGB int. The argument order must follow the target's parameter list, since several
    // neighbours share a type and a swap would still compile.
    ModalBottomSheetLayoutContent(boxScope, predictiveBackProgress, coroutineScope, onDismiss,
        content, modifier, sheetState, initialHeight, skipPartiallyExpanded, Color(containerColor.toULong()),
        enableDrag, showScrim, isPredictiveBack, sheetContent, changed, changed1, defaults, p1, )
  }
}

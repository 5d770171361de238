/*
 * Bundles the inputs of measureSheetLayout so it can be passed as a function of size and
 * constraints, and returns whatever that call yields. The State and Ref.FloatRef fields are passed
 * as holders, so the call reads their values at measurement time rather than when this object was
 * built.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.velberen.gravity.compose.modalbottomsheet.model.InitialHeight
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import kotlin.jvm.internal.Ref

class SheetMeasureLambda(
    private val screenHeight: Float,
    private val sheetState: ModalBottomSheetState,
    private val sheetProgress: MutableFloatState,
    private val sheetOffset: MutableFloatState,
    private val initialHeight: InitialHeight,
    private val peekHeight: Ref.FloatRef,
    private val skipHalfExpanded: Boolean,
    private val fullHeight: Ref.FloatRef,
    private val offsetState: State<Float>,
    private val containerHeight: State<Float>,
    private val maxHeight: State<Float>,
) : Function2<IntSize, Constraints, Any?> {
  // The size argument is not used; only the constraints are passed on.
  override fun invoke(p1: IntSize, p2: Constraints) : Any? {
    // Arguments follow measureSheetLayout's order, with the constraints appended last.
    return measureSheetLayout(screenHeight, sheetState, sheetProgress, sheetOffset,
        initialHeight, peekHeight, skipHalfExpanded, fullHeight, offsetState, containerHeight,
        maxHeight, p2, )
  }
}

/*
 * Draws the modal sheet's scrim, works out how much the content behind the sheet fades, and links
 * nested scrolling to the sheet's drag state. Scrim fades a full-screen rectangle in or out. While
 * visible, it turns taps and accessibility clicks into ClickOutside dismissals. The two alpha
 * helpers turn a 0..1 fraction into an alpha from the layer's size. The scroll connection gives
 * drag deltas to the sheet's anchored draggable state and passes flings to onDismiss as Swipe
 * events with their velocity.
 */
package com.velberen.gravity.compose.modalbottomsheet.util

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.modalbottomsheet.R
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.utils.ModalDismissEvent
import com.velberen.gravity.compose.utils.isTablet

/**
 * Returns the fraction of the height this bottom sheet should take up
 */
@Composable
fun sheetHeightFraction(): Float {
    return if (isTablet()) 0.5f else 0.75f
}

/**
 * Returns the tablet size of this bottom sheet, or 0.dp on phones
 */
@Composable
fun sheetHeight(): Dp {
    return if (isTablet()) ModalBottomSheetValues.tabletWidth() else 0.dp
}

@Composable
internal fun Scrim(
    color: Color, onDismiss: (ModalDismissEvent) -> Unit, visible: Boolean, tapOverlayToDismiss: Boolean
) {
    // An unspecified colour skips the whole scrim, so it draws nothing and catches no input.
    if (color != Color.Unspecified) {
        val targetAlpha = if (visible) 1f else 0f
        val duration: TweenSpec<Float> = if (visible) enterAnimationSpec() else exitAnimationSpec()
        val alpha by animateFloatAsState(targetValue = targetAlpha, animationSpec = duration, label = "")
        val dismissSheet = stringResource(R.string.modalBottomSheetStringResource)
        // Tap and semantics handlers are attached only while visible, so a scrim that is fading
        // out lets touches pass through and cannot dismiss twice.
        val closeSheet = if (visible) {
            Modifier
                .pointerInput(onDismiss) {
                    if (tapOverlayToDismiss) {
                        detectTapGestures(onTap = { onDismiss(ModalDismissEvent.ClickOutside) })
                    }
                }
                .semantics(mergeDescendants = true) {
                    // traversalIndex 1f places the scrim after siblings with the default index in
                    // accessibility traversal order.
                    traversalIndex = 1f
                    if (tapOverlayToDismiss) {
                        contentDescription = dismissSheet
                        onClick {
                            onDismiss(ModalDismissEvent.ClickOutside)
                            // Returning true reports the accessibility click as handled.
                            true
                        }
                    }
                }
        } else {
            Modifier
        }
        Canvas(
            Modifier
                .testTag("grv_modal_bottom_sheet_scrim")
                .fillMaxSize()
                .then(closeSheet)
        ) { drawScrim(color, alpha) }
    }
}

private fun DrawScope.drawScrim(color: Color, alpha: Float) {
    // Alpha is clamped to 0..1 before drawing, whatever value the animation produces.
    drawRect(color = color, alpha = alpha.coerceIn(0f, 1f))
}

/**
 * Calculates the alpha for the content behind the sheet from the layer height
 * and the given interpolation fraction.
 *
 * @param velocity The fraction used to interpolate the scrim offset.
 */
fun GraphicsLayerScope.sheetAlphaForHeight(velocity: Float): Float {
    val height = this.size.height
    // A zero or NaN height would make the division below invalid, so the content stays fully
    // opaque.
    if (height.isNaN() || height == 0f) {
        return 1f
    }
    // Capping the offset at the height keeps the fraction at most 1 for inputs in 0..1, so the
    // alpha never drops below 0. Example: height 1000 px, offset 200 px, fraction 0.5 gives lerp
    // 100, 100/1000 = 0.1, alpha 0.9. lerp does not clamp, so inputs outside 0..1 extrapolate.
    val fullOffset = Math.min(ModalBottomSheetValues.scrimHeightOffset().toPx(), height)
    val minOffset = 0f
    val fraction = (lerp(minOffset, fullOffset, velocity) / height)
    return 1f - fraction
}

/**
 * Calculates the alpha for the content behind the sheet from the layer width
 * and the given interpolation fraction.
 *
 * @param velocity The fraction used to interpolate the scrim offset.
 */
fun GraphicsLayerScope.sheetAlphaForWidth(velocity: Float): Float {
    val width = this.size.width
    // Same guard and maths as the height version, applied along the width.
    if (width.isNaN() || width == 0f) {
        return 1f
    }
    val fullOffset = Math.min(ModalBottomSheetValues.scrimWidthOffset().toPx(), width)
    val minOffset = 0f
    val fraction = (lerp(minOffset, fullOffset, velocity) / width)
    return 1f - fraction
}

/**
 * Nested scroll connection that drags the sheet and reports swipe dismissals.
 */
fun sheetNestedScrollConnection(
    sheetState: ModalBottomSheetState,
    orientation: Orientation,
    onDismiss: (ModalDismissEvent, Float) -> Unit
): NestedScrollConnection {
    return object : NestedScrollConnection {

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.offsetMainAxis()
            // Only negative deltas (up or left) from a user drag reach the sheet before the child.
            // So dragging that way moves the sheet first, and positive deltas let the child scroll
            // before the sheet moves.
            return if (delta < 0f && source == NestedScrollSource.Drag) {
                // dispatchRawDelta returns the amount the sheet consumed, which is reported back
                // on the main axis only.
                sheetState.anchoredDraggableState.dispatchRawDelta(delta).toOffset()
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset, available: Offset, source: NestedScrollSource
        ): Offset {
            return if (source == NestedScrollSource.Drag) {
                // Any drag delta the child left unused moves the sheet.
                sheetState.anchoredDraggableState.dispatchRawDelta(available.offsetMainAxis())
                    .toOffset()
            } else {
                Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            val toFling = available.velocityMainAxis()
            val currentOffset = sheetState.requireOffset()
            val minOffset = sheetState.anchoredDraggableState.anchors.minAnchor()
            // A negative fling while the sheet sits past its minimum anchor goes to onDismiss and
            // is fully consumed, so the child gets no fling.
            return if (toFling < 0 && currentOffset > minOffset) {
                onDismiss(ModalDismissEvent.Swipe, toFling)
                available
            } else {
                Velocity.Zero
            }
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Every post-fling calls onDismiss with the leftover velocity, even zero, and claims
            // all of it.
            onDismiss(ModalDismissEvent.Swipe, available.velocityMainAxis())
            return available
        }

        private fun Offset.offsetMainAxis(): Float =
            if (orientation == Orientation.Horizontal) x else y

        /**
         * Puts the value on the main axis and zero on the other. Horizontal 5f gives (5, 0) and
         * vertical gives (0, 5).
         */
        private fun Float.toOffset(): Offset = Offset(
            if (orientation == Orientation.Horizontal) this else 0f,
            if (orientation == Orientation.Vertical) this else 0f
        )

        private fun Velocity.velocityMainAxis(): Float =
            if (orientation == Orientation.Horizontal) x else y
    }
}

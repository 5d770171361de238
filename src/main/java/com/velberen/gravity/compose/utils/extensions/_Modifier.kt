package com.velberen.gravity.compose.utils.extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A modifier that draws a scrollbar on the scrollable component.
 *
 * This modifier can be used to show a vertical scrollbar by rendering a rectangular visual indicator
 * that represents the current scroll position and visible area of the scrollable content.
 *
 * The scrollbar will only be displayed if the content can be scrolled.
 * It dynamically adjusts its size and position based on the scroll state.
 *
 * Typical usage:
 * ```
 * Modifier.verticalScroll(scrollState)
 *   .drawScrollbar(
 *     state = scrollState,
 *     color = Color.Gray,
 *     thickness = 4.dp
 *   )
 * ```
 *
 * @param state The [ScrollState] associated with the scrollable component. This is used to track
 *   scroll position and size.
 * @param color The color of the scrollbar thumb.
 * @param thickness The thickness (width) of the vertical scrollbar.
 */
fun Modifier.drawScrollbar(
  state: ScrollState,
  color: Color,
  thickness: Dp,
): Modifier {
  return drawWithContent {
    // Content is drawn first so the thumb paints on top of it.
    drawContent()

    // The thumb is drawn only when the content can move in some direction, which also keeps the
    // division by maxValue from being used when maxValue is zero.
    val shouldShowScrollbar = state.canScrollBackward || state.canScrollForward

    // The thumb takes the share of the viewport that the viewport takes of the whole content
    val thumbHeight = state.viewportSize / size.height * state.viewportSize
    // Spreads the track space left over after the thumb across the full scroll range, so a scroll
    // value of maxValue puts the thumb flush with the bottom edge.
    val thumbOffsetPerScrollPixel = (size.height - thumbHeight) / state.maxValue
    val scrollValue = state.value

    if (shouldShowScrollbar) {
      drawRect(
          color = color,
          topLeft = Offset(size.width - thickness.toPx(), scrollValue *
                      thumbOffsetPerScrollPixel),
          size = Size(thickness.toPx(), thumbHeight))
    }
  }
}

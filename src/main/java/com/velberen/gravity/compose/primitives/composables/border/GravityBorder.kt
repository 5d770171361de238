package com.velberen.gravity.compose.primitives.composables.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Reusable borders.
 *
 * Allows composables to use borders whose width derives from theme values.
 */
object GravityBorder {

  /**
   * Use this border for your border definitions
   *
   * ```
   * @param color the color which the border will render
   * ```
   */
  @Composable
  fun border(color: Color): BorderStroke = BorderStroke(GravityTheme.border.borderWidthThin, color)
}

/*
 * Fixed dp measurements for loading indicators: two sizes, a stroke width and padding.
 */
package com.velberen.gravity.compose.loadingindicator.utils

import androidx.compose.ui.unit.dp

object LoadingIndicatorDimensions {
    val smallSize = 24.dp
    val largeSize = 48.dp
    val strokeWidth = 2.dp
    val padding = 4.dp
}

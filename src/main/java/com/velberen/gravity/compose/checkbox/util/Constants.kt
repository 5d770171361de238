package com.velberen.gravity.compose.checkbox.util

import androidx.compose.ui.unit.dp

/**
 * Constant values for the Compose Checkbox assets.
 */
object Constants {
    // 24dp
    val outerSize = 24.dp
    // 18dp
    val innerSize = 18.dp
    // 16dp
    val iconSize = 16.dp
    // 2dp
    val strokeWidth = 2.dp
    // 10dp
    val tickOffset = 10.dp
    // 2dp
    val lineWidth = 2.dp
    // 1dp
    val borderWidth = 1.dp
    // 16dp
    val checkSize = 16.dp
    // Insets that center each size inside outerSize
    val tickLeft = outerSize / 2f - tickOffset / 2f
    /**
     * Worked values: 24/2 - 2/2 = 11dp from the top.
     */
    val tickTop = outerSize / 2f - lineWidth / 2f
    /**
     * 24/2 - 18/2 = 3dp, the gap left on each side of the 18dp inner box.
     */
    val tickRight = outerSize / 2f - innerSize / 2f
    /**
     * 24/2 - 16/2 = 4dp around the 16dp icon.
     */
    val tickBottom = outerSize / 2f - iconSize / 2f

}

/*
 * Altitude border widths from 0 to 4 dp; only thin 1 dp and thick 2 dp come through GravityBorder.
 */
package com.velberen.gravity.compose.primitives.altitude.border

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.api.border.GravityBorder

object GravityAltitudeBorder : GravityBorder {
    val noneWidth: Dp = 0.dp
    val thinestWidth = 0.5.dp
    override val borderWidthThin: Dp = 1.dp
    override val borderWidthThick: Dp = 2.dp
    val thickestWidth: Dp = 4.dp
}

/*
 * Provides ready-made RoundedCornerShape values by size and by component; the Dp radii they may
 * draw from live separately in GravityCornerRadius.
 */
package com.velberen.gravity.compose.theme.api.shapes

import androidx.compose.foundation.shape.RoundedCornerShape

interface GravityShapes {
    val shapeSmall: RoundedCornerShape
    val shapeMedium: RoundedCornerShape
    val shapeLarge: RoundedCornerShape
    val shapeExtraLarge: RoundedCornerShape
    val shapeFull: RoundedCornerShape
    val shapeSheet: RoundedCornerShape
    val shapeDialog: RoundedCornerShape
    val shapeChip: RoundedCornerShape
    val shapeDefault: RoundedCornerShape
}

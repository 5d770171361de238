/*
 * Supplies ultra premium border widths by forwarding both GravityBorder width properties to
 * GravityAltitudeBorder.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.border

import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.primitives.altitude.border.GravityAltitudeBorder
import com.velberen.gravity.compose.theme.api.border.GravityBorder

object GravityUltraPremiumBorder : GravityBorder {

    private val altitudeBorder = GravityAltitudeBorder

    /**
     * Each getter reads the altitude value on every access instead of storing its own copy.
     */
    override val borderWidthThin: Dp get() = altitudeBorder.borderWidthThin

    override val borderWidthThick: Dp get() = altitudeBorder.borderWidthThick
}

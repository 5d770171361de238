package com.velberen.gravity.compose.primitives.beacon.border

import com.velberen.gravity.compose.primitives.altitude.border.GravityAltitudeBorder
import com.velberen.gravity.compose.theme.api.border.GravityBorder

/**
 * The border thicknesses used to draw borders around components for Gravity, "Beacon"
 */
object GravityBeaconBorder : GravityBorder {
    /**
     * Both widths are read from Altitude on each call, so Beacon borders follow Altitude borders.
     */
    private val altitudeBorder = GravityAltitudeBorder

    override val borderWidthThin get() = altitudeBorder.borderWidthThin

    override val borderWidthThick get() = altitudeBorder.borderWidthThick
}

package com.velberen.gravity.compose.primitives.beacon.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation

/**
 * Beacon elevations; the four interaction states all sit at 0.dp, so hover and press show no
 * shadow change.
 */
object GravityBeaconElevation : GravityElevation {

    private val altitudeElevation = GravityAltitudeElevation


    override val flat: Dp = 0.dp

    override val resting: Dp = 0.dp

    override val hovered: Dp = 0.dp

    override val pressed: Dp = 0.dp

    override val raised: Dp = 2.dp

    override val card: Dp = 4.dp

    override val menu: Dp = 4.dp

    override val dialog: Dp = 4.dp

    override val appBar: Dp = 12.dp

    override val tooltip: Dp = 12.dp

    override val fab: Dp = 24.dp

    /**
     * Set apart from tooltip, which is 12.dp; changing one does not change the other.
     */
    override val elevationTooltip: Dp = 48.dp

    /**
     * Custom getters delegate to altitude on every read, so base and lift follow altitude changes.
     */
    override val elevationBase: Dp get() = altitudeElevation.elevationBase
    override val elevationLift: Dp get() = altitudeElevation.elevationLift
}

package com.velberen.gravity.compose.primitives.ultrapremium.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation

/**
 * Members not overridden here come from GravityAltitudeElevation through Kotlin delegation. Only
 * the values below differ, so a new interface member falls back to the Altitude value.
 */
public object GravityUltraPremiumElevation : GravityElevation by GravityAltitudeElevation {
    override val flat: Dp = 0.dp
    override val flatRaised: Dp = 0.dp
    override val flatPressed: Dp = 0.dp
    override val flatHovered: Dp = 0.dp

    override val low: Dp = 2.dp
    override val mediumLow: Dp = 4.dp
    override val mediumHigh: Dp = 4.dp
    override val mediumPressed: Dp = 4.dp
    override val high: Dp = 12.dp
    override val highRaised: Dp = 12.dp
    override val highest: Dp = 24.dp
    override val elevationTooltip: Dp = 48.dp

    /**
     * Read through a getter on each access, so this always matches GravityAltitudeElevation rather
     * than a copy taken at init.
     */
    override val pressed: Dp
        get() = GravityAltitudeElevation.pressed
    override val raised: Dp
        get() = GravityAltitudeElevation.raised
}

/*
 * Supplies fixed corner-radius Dp values for this theme and meets the GravityCornerRadius contract
 * by pointing its four radii at some of them.
 */
package com.velberen.gravity.compose.primitives.beacon.cornerradius

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius

object GravityBeaconCornerRadius : GravityCornerRadius {
    private val altitudeCornerRadius = GravityAltitudeCornerRadius

    val none: Dp = 0.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 6.dp
    val card: Dp = 8.dp
    val medium: Dp = 12.dp
    val large: Dp = 16.dp

    val cornerCount: Int = 50

    val dialogRadius: Dp = 6.dp
    val cardRadius: Dp = 8.dp
    val menuRadius: Dp = 12.dp
    val tooltipRadius: Dp = 8.dp
    val chipRadius: Dp = 12.dp
    val badgeRadius: Dp = 6.dp

    /**
     * These getters alias the scale above, so editing small, medium or large also changes them;
     * cornerRadiusFull reads chipRadius, which is 12.dp.
     */
    override val cornerRadiusSmall: Dp get() = small
    override val cornerRadiusMedium: Dp get() = medium
    override val cornerRadiusLarge: Dp get() = large
    override val cornerRadiusFull: Dp get() = chipRadius
}

/*
 * Defines fixed Dp corner radius values for the Ultra Premium theme and exposes four of them
 * through the GravityCornerRadius overrides at the end, which read the named fields, so changing a
 * field also changes the matching token.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.cornerradius

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius

/**
 * Rounded corner radius tokens for the Ultra Premium theme.
 */
 public object GravityUltraPremiumCornerRadius : GravityCornerRadius {
    private val altitude = GravityAltitudeCornerRadius

    /**
     * Zero gives square corners.
     */
    val extraSmall: Dp = 0.dp
    public val small: Dp = 4.dp
    val medium: Dp = 6.dp
    public val large: Dp = 8.dp
    val extraLarge: Dp = 12.dp
    val full: Dp = 16.dp
    public val maxIndex: Int = 50
    public val compact: Dp = 6.dp
    public val regular: Dp = 8.dp
    public val wide: Dp = 12.dp
    public val roundedRegular: Dp = 8.dp
    public val roundedWide: Dp = 12.dp
    public val compactRounded: Dp = 6.dp

    override val cornerRadiusSmall: Dp get() = small
    override val cornerRadiusMedium: Dp get() = medium
    override val cornerRadiusLarge: Dp get() = large
    /**
     * Full resolves to a fixed 16.dp, not a size-relative pill shape.
     */
    override val cornerRadiusFull: Dp get() = full
}

/*
 * Defines a fixed corner-radius scale as Dp constants and derives the component radii from it by
 * aliasing. Four of these values are exposed through the GravityCornerRadius interface.
 * LocalGravityCornerRadius falls back to this object, so a composable that reads it without a
 * provider gets these radii.
 */
package com.velberen.gravity.compose.primitives.altitude.cornerradius

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius

/**
 * Altitude implementation of the Gravity corner radius.
 */
object GravityAltitudeCornerRadius : GravityCornerRadius {
    val radiusNone: Dp = 0.dp
    val radiusSmall: Dp = 2.dp
    val radiusMedium: Dp = 4.dp
    val radiusMediumLarge: Dp = 6.dp
    val radiusLarge: Dp = 8.dp
    val radiusExtraLarge: Dp = 12.dp
    val fullRadius: Int = 50

    /**
     * Component radii alias the scale instead of holding their own numbers, so changing
     * radiusMediumLarge from 6.dp moves the text field, slider and card radii together.
     */
    val radiusChip: Dp = radiusMedium
    val radiusTextField: Dp = radiusMediumLarge
    val radiusButton: Dp = radiusLarge
    val radiusSwitch: Dp = radiusMedium
    val radiusSlider: Dp = radiusMediumLarge
    val cardRadius: Dp = radiusMediumLarge

    /**
     * Each interface getter reads the scale on every access, and cornerRadiusFull resolves to
     * radiusExtraLarge, which is 12.dp.
     */
    override val cornerRadiusSmall: Dp get() = radiusSmall
    override val cornerRadiusMedium: Dp get() = radiusMedium
    override val cornerRadiusLarge: Dp get() = radiusLarge
    override val cornerRadiusFull: Dp get() = radiusExtraLarge
}

internal val LocalGravityCornerRadius: ProvidableCompositionLocal<GravityCornerRadius> = compositionLocalOf {
    defaultCornerRadius()
}

private fun defaultCornerRadius(): GravityCornerRadius = GravityAltitudeCornerRadius

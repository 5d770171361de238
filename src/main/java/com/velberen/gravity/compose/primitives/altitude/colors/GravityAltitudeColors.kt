package com.velberen.gravity.compose.primitives.altitude.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.velberen.gravity.compose.theme.api.colors.GravityColors

/**
 * A CompositionLocal containing the current [GravityColors] instance usable by Altitude
 * composables.
 */
internal val LocalGravityAltitudeColors: ProvidableCompositionLocal<GravityColors> =
    staticCompositionLocalOf { defaultGravityAltitudeColors() }

/**
 * Provides a default light color scheme for a default composition local.
 */
private fun defaultGravityAltitudeColors(): GravityColors = GravityAltitudeLightColors

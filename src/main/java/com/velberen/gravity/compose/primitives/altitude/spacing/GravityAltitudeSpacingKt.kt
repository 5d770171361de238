/*
 * Publishes the Altitude spacing scale to Compose through a composition local.
 */
package com.velberen.gravity.compose.primitives.altitude.spacing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * With no provider above it, reading spacingLocal.current runs the default factory and yields
 * GravityAltitudeSpacing.
 */
val spacingLocal: ProvidableCompositionLocal<GravitySpacing> = compositionLocalOf { altitudeSpacing() }

private fun altitudeSpacing(): GravitySpacing = GravityAltitudeSpacing

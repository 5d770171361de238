/*
 * Provides the composition local that carries the active GravityTypography, falling back to the
 * Altitude typography.
 */
@file:JvmName("GravityAltitudeTypographyKt")

package com.velberen.gravity.compose.primitives.altitude.fonts

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.velberen.gravity.compose.theme.api.fonts.GravityTypography

/**
 * Because this is static, providing a new value recomposes the whole provided subtree instead of
 * only the readers. The default lambda runs only where no provider is present.
 */
internal val LocalGravityTypography: ProvidableCompositionLocal<GravityTypography> =
    staticCompositionLocalOf<GravityTypography> { defaultGravityTypography() }

private fun defaultGravityTypography(): GravityTypography = GravityAltitudeTypography

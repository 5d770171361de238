/*
 * Lists the theme choices a caller can pick as a sealed set of cases: three fixed singletons, a
 * Custom class that carries its own design tokens, and None. Because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package com.velberen.gravity.compose.theme

import com.velberen.gravity.compose.primitives.altitude.animation.GravityAltitudeAnimation
import com.velberen.gravity.compose.primitives.altitude.border.GravityAltitudeBorder
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDarkColors
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeLightColors
import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTypography
import com.velberen.gravity.compose.primitives.altitude.shapes.GravityAltitudeShapes
import com.velberen.gravity.compose.primitives.altitude.spacing.GravityAltitudeSpacing
import com.velberen.gravity.compose.theme.api.animation.GravityAnimation
import com.velberen.gravity.compose.theme.api.border.GravityBorder
import com.velberen.gravity.compose.theme.api.colors.GravityColors
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Configuration for supported Gravity themes.
 *
 *
 * Types include:
 *
 * [Default]: Normal Altitude theme
 *
 * [UltraPremium]: Ultra Premium experience theme
 *
 * [Beacon]: Beacon theme
 *
 * [Custom]: User defined Theme
 *
 * [None]: Value seen when no theme type has been provided
 *
 */
sealed interface GravityThemeType {
  /**
   * Default, UltraPremium and Beacon hold no tokens of their own. As objects, each one has a
   * single instance, so checks by is and by == give the same answer.
   */
  object Default : GravityThemeType

  object UltraPremium : GravityThemeType

  object Beacon : GravityThemeType

  /**
   * Each token falls back to its Altitude value, so Custom() with no arguments holds the Altitude
   * set, and a caller overrides only what it needs, for example Custom(spacing = mySpacing). It is
   * a plain class rather than a data class, so two instances with equal tokens are still unequal
   * under ==.
   */
  class Custom(
    val lightColors: GravityColors = GravityAltitudeLightColors,
    val darkColors: GravityColors = GravityAltitudeDarkColors,
    val typography: GravityTypography = GravityAltitudeTypography,
    val shapes: GravityShapes = GravityAltitudeShapes,
    val elevation: GravityElevation = GravityAltitudeElevation,
    val spacing: GravitySpacing = GravityAltitudeSpacing,
    val cornerRadius: GravityCornerRadius = GravityAltitudeCornerRadius,
    val border: GravityBorder = GravityAltitudeBorder,
    val animation: GravityAnimation = GravityAltitudeAnimation
  ) : GravityThemeType

  /**
   * Being a separate object from Default, it lets code tell an unset choice apart from an explicit
   * Default.
   */
  object None : GravityThemeType
}

/*
 * Exposes the active Gravity design tokens to composables and installs them for a subtree. The
 * GravityTheme composable turns a theme type and a dark flag into one value per token group and
 * provides them all through composition locals in a single call. The getters on the GravityTheme
 * object read those same locals. Components therefore see the values set by the nearest enclosing
 * GravityTheme call. A nested call replaces them only for its own content.
 */
package com.velberen.gravity.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.booleanResource
import com.velberen.gravity.compose.primitives.altitude.animation.GravityAltitudeAnimation
import com.velberen.gravity.compose.primitives.altitude.animation.localAnimation
import com.velberen.gravity.compose.primitives.altitude.border.GravityAltitudeBorder
import com.velberen.gravity.compose.primitives.altitude.border.localBorder
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDarkColors
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeLightColors
import com.velberen.gravity.compose.primitives.altitude.colors.LocalGravityAltitudeColors
import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.primitives.altitude.cornerradius.LocalGravityCornerRadius
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.primitives.altitude.elevation.LocalGravityElevation
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTypography
import com.velberen.gravity.compose.primitives.altitude.fonts.LocalGravityTypography
import com.velberen.gravity.compose.primitives.altitude.isdarktheme.LocalIsDarkTheme
import com.velberen.gravity.compose.primitives.altitude.shapes.GravityAltitudeShapes
import com.velberen.gravity.compose.primitives.altitude.shapes.LocalGravityShapes
import com.velberen.gravity.compose.primitives.altitude.spacing.GravityAltitudeSpacing
import com.velberen.gravity.compose.primitives.altitude.spacing.spacingLocal
import com.velberen.gravity.compose.primitives.beacon.animation.GravityBeaconAnimation
import com.velberen.gravity.compose.primitives.beacon.border.GravityBeaconBorder
import com.velberen.gravity.compose.primitives.beacon.colors.GravityBeaconDarkColors
import com.velberen.gravity.compose.primitives.beacon.colors.GravityBeaconLightColors
import com.velberen.gravity.compose.primitives.beacon.cornerradius.GravityBeaconCornerRadius
import com.velberen.gravity.compose.primitives.beacon.elevation.GravityBeaconElevation
import com.velberen.gravity.compose.primitives.beacon.fonts.GravityBeaconTypography
import com.velberen.gravity.compose.primitives.beacon.shapes.GravityBeaconShapes
import com.velberen.gravity.compose.primitives.beacon.spacing.GravityBeaconSpacing
import com.velberen.gravity.compose.primitives.ultrapremium.border.GravityUltraPremiumBorder
import com.velberen.gravity.compose.primitives.ultrapremium.colors.GravityUltraPremiumDarkColors
import com.velberen.gravity.compose.primitives.ultrapremium.cornerradius.GravityUltraPremiumCornerRadius
import com.velberen.gravity.compose.primitives.ultrapremium.elevation.GravityUltraPremiumElevation
import com.velberen.gravity.compose.primitives.ultrapremium.fonts.GravityUltraPremiumTypography
import com.velberen.gravity.compose.primitives.ultrapremium.shapes.GravityUltraPremiumShapes
import com.velberen.gravity.compose.primitives.ultrapremium.spacing.GravityUltraPremiumSpacing
import com.velberen.gravity.compose.theme.api.animation.GravityAnimation
import com.velberen.gravity.compose.theme.api.border.GravityBorder
import com.velberen.gravity.compose.theme.api.colors.GravityColors
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Each getter returns the current value of one composition local. It can only be read during
 * composition, and it reflects the nearest provider above the caller.
 */
public object GravityTheme {

    @get:Composable
    @get:ReadOnlyComposable
    public val colors: GravityColors
        get() = LocalGravityAltitudeColors.current

    @get:Composable
    @get:ReadOnlyComposable
    public val typography: GravityTypography
        get() = LocalGravityTypography.current

    @get:Composable
    @get:ReadOnlyComposable
    public val shapes: GravityShapes
        get() = LocalGravityShapes.current

    @get:Composable
    @get:ReadOnlyComposable
    public val elevation: GravityElevation
        get() = LocalGravityElevation.current

    @get:Composable
    @get:ReadOnlyComposable
    public val spacing: GravitySpacing
        get() = spacingLocal.current

    @get:Composable
    @get:ReadOnlyComposable
    public val cornerRadius: GravityCornerRadius
        get() = LocalGravityCornerRadius.current

    @get:Composable
    @get:ReadOnlyComposable
    public val border: GravityBorder
        get() = localBorder.current

    @get:Composable
    @get:ReadOnlyComposable
    public val animation: GravityAnimation
        get() = localAnimation.current

    /**
     * This is the resolved flag provided by the composable, not its darkTheme argument. For
     * UltraPremium it is true even when darkTheme is false.
     */
    @get:Composable
    @get:ReadOnlyComposable
    public val isDarkTheme: Boolean
        get() = LocalIsDarkTheme.current

    /** Dark theme applies only when the resource flag allows it and the system is in dark mode. */
    @Composable
    public fun darkThemeEnabled(): Boolean =
        if (booleanResource(R.bool.themeBoolResource)) isSystemInDarkTheme() else false
}

/**
 * Sets a [type] of Gravity theme. Any Gravity component within this context will then use
 * that theme's parameters, as well as the dark or light color scheme.
 */
@Composable
fun GravityTheme(
  darkTheme: Boolean = GravityTheme.darkThemeEnabled(),
  type: GravityThemeType = GravityThemeType.Default,
  content: @Composable () -> Unit
) {
  // Colors are the only group that depends on darkTheme. Every other group below depends on type
  // alone.
  val colors = resolveColors(type, darkTheme)
  val typography = resolveTypography(type)
  val shapes = resolveShapes(type)
  val elevation = resolveElevation(type)
  val spacing = resolveSpacing(type)
  val cornerRadius = resolveCornerRadius(type)
  val border = resolveBorder(type)
  val animation = resolveAnimation(type)

  // This can differ from darkTheme, so components should read GravityTheme.isDarkTheme instead of
  // reusing the argument.
  val isDarkTheme = resolveDarkTheme(type, darkTheme)

  // All groups are provided together, so content never mixes tokens from two themes. The theme
  // type is provided as well, although the object has no getter for it.
  CompositionLocalProvider(
    LocalGravityThemeType provides type,
    LocalGravityAltitudeColors provides colors,
    LocalGravityTypography provides typography,
    LocalGravityShapes provides shapes,
    LocalGravityElevation provides elevation,
    spacingLocal provides spacing,
    LocalGravityCornerRadius provides cornerRadius,
    localBorder provides border,
    localAnimation provides animation,
    LocalIsDarkTheme provides isDarkTheme,
    content = content
  )
}

/**
 * Unlike the other resolvers, this one has no UltraPremium branch. UltraPremium therefore falls
 * into else and gets the Altitude animation, as Default and None do.
 */
private fun resolveAnimation(type: GravityThemeType): GravityAnimation  {
  return when (type) {
    is GravityThemeType.Beacon -> GravityBeaconAnimation
    is GravityThemeType.Custom -> type.animation
    else -> GravityAltitudeAnimation
  }
}

/**
 * Custom types supply their own value. Every type not matched above, such as Default or None, uses
 * Altitude.
 */
private fun resolveBorder(type: GravityThemeType): GravityBorder {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumBorder
    is GravityThemeType.Beacon -> GravityBeaconBorder
    is GravityThemeType.Custom -> type.border
    else -> GravityAltitudeBorder
  }
}

/**
 * This follows the same branch order as resolveBorder: UltraPremium, Beacon, Custom, then Altitude
 * as the fallback.
 */
private fun resolveCornerRadius(type: GravityThemeType): GravityCornerRadius {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumCornerRadius
    is GravityThemeType.Beacon -> GravityBeaconCornerRadius
    is GravityThemeType.Custom -> type.cornerRadius
    else -> GravityAltitudeCornerRadius
  }
}

/**
 * The result is read through GravityTheme.spacing, and table-row labels convert it to dp.
 */
private fun resolveSpacing(type: GravityThemeType): GravitySpacing {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumSpacing
    is GravityThemeType.Beacon -> GravityBeaconSpacing
    is GravityThemeType.Custom -> type.spacing
    else -> GravityAltitudeSpacing
  }
}

/**
 * Matches by type with is, so a subtype of UltraPremium or Beacon would also get that theme's
 * elevation.
 */
private fun resolveElevation(type: GravityThemeType): GravityElevation {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumElevation
    is GravityThemeType.Beacon -> GravityBeaconElevation
    is GravityThemeType.Custom -> type.elevation
    else -> GravityAltitudeElevation
  }
}

/**
 * The else branch makes Altitude the shared fallback, so adding a new theme type changes no code
 * here until it gets its own branch.
 */
private fun resolveShapes(type: GravityThemeType): GravityShapes {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumShapes
    is GravityThemeType.Beacon -> GravityBeaconShapes
    is GravityThemeType.Custom -> type.shapes
    else -> GravityAltitudeShapes
  }
}

/**
 * The result backs GravityTheme.typography. Table-row labels pick labelMedium or labelSmall from
 * it according to rank.
 */
private fun resolveTypography(type: GravityThemeType): GravityTypography {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumTypography
    is GravityThemeType.Beacon -> GravityBeaconTypography
    is GravityThemeType.Custom -> type.typography
    else -> GravityAltitudeTypography
  }
}

/**
 * UltraPremium ignores darkTheme and always takes its dark palette, which agrees with
 * resolveDarkTheme. Beacon with darkTheme false gives GravityBeaconLightColors. Custom picks
 * between its own two palettes.
 */
private fun resolveColors(type: GravityThemeType, darkTheme: Boolean): GravityColors {
  return when (type) {
    is GravityThemeType.UltraPremium -> GravityUltraPremiumDarkColors
    is GravityThemeType.Beacon -> {
      if (darkTheme) {
        GravityBeaconDarkColors
      } else {
        GravityBeaconLightColors
      }
    }
    is GravityThemeType.Custom -> if (darkTheme) { type.darkColors } else { type.lightColors }
    else -> {
      if (darkTheme) {
        GravityAltitudeDarkColors
      } else {
        GravityAltitudeLightColors
      }
    }
  }
}

/**
 * Keeps isDarkTheme consistent with resolveColors: UltraPremium is dark regardless of the
 * argument, and every other type passes darkTheme through.
 */
private fun resolveDarkTheme(type: GravityThemeType, darkTheme: Boolean): Boolean {
  return when (type) {
    // Ultra Premium always renders in dark mode.
    is GravityThemeType.UltraPremium -> true
    else -> darkTheme
  }
}

/**
 * Provides the current [GravityThemeType].
 */
private val LocalGravityThemeType = staticCompositionLocalOf { defaultThemeType() }

/**
 * Default value of [LocalGravityThemeType]: [GravityThemeType.None].
 */
private fun defaultThemeType() : GravityThemeType {
  // Serves as the default of the static local, so content with no GravityTheme above it sees None.
  // Because that local is static, a new type invalidates the whole provided subtree rather than
  // only its readers.
  return GravityThemeType.None
}

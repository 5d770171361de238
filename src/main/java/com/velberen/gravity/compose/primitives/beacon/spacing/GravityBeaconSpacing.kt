package com.velberen.gravity.compose.primitives.beacon.spacing

import com.velberen.gravity.compose.primitives.altitude.spacing.GravityAltitudeSpacing
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Spacing definitions for Beacon theme.
 *
 * Every value is taken from the Altitude spacing.
 */
object GravityBeaconSpacing : GravitySpacing {

  /**
   * Every getter reads this delegate when called, so any change to an Altitude spacing value shows
   * up in Beacon with no edit here.
   */
  private val altitudeSpacing = GravityAltitudeSpacing

  override val spacingXs: Float
    get() = altitudeSpacing.spacingXs

  override val spacingS: Float
    get() = altitudeSpacing.spacingS

  override val spacingM: Float
    get() = altitudeSpacing.spacingM

  override val spacingL: Float
    get() = altitudeSpacing.spacingL

  override val spacingXl: Float
    get() = altitudeSpacing.spacingXl

  override val spacingXxl: Float
    get() = altitudeSpacing.spacingXxl

  override val spacing3xl: Float
    get() = altitudeSpacing.spacing3xl

  override val spacing4xl: Float
    get() = altitudeSpacing.spacing4xl

  override val spacing5xl: Float
    get() = altitudeSpacing.spacing5xl

  /**
   * The half-step values come straight from Altitude and are not computed here from the full
   * steps, so they follow whatever Altitude defines.
   */
  override val spacingHalfXs: Float
    get() = altitudeSpacing.spacingHalfXs

  override val spacingHalfS: Float
    get() = altitudeSpacing.spacingHalfS

  override val spacingHalfM: Float
    get() = altitudeSpacing.spacingHalfM

  override val spacingHalfL: Float
    get() = altitudeSpacing.spacingHalfL

  override val spacingHalfXl: Float
    get() = altitudeSpacing.spacingHalfXl

  override val spacingDefault: Float
    get() = altitudeSpacing.spacingDefault

  override val spacingHalfXxl: Float
    get() = altitudeSpacing.spacingHalfXxl

  override val spacingHalf3xl: Float
    get() = altitudeSpacing.spacingHalf3xl
}

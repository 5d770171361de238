/*
 * Implements GravitySpacing for the Beacon theme with no numbers of its own: each of its seventeen
 * getters forwards to the same-named property of GravityAltitudeSpacing and returns that Float
 * unchanged.
 */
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
   * A reference to the Altitude object, not copied values; getters read through it on each access,
   * so units and scale are whatever Altitude uses.
   */
  private val altitudeSpacing = GravityAltitudeSpacing

  /**
   * Like every getter below, this has no backing field and stores nothing.
   */
  override val spacingXs: Float
    get() = altitudeSpacing.spacingXs

  override val spacingSm: Float
    get() = altitudeSpacing.spacingSm

  override val spacingMd: Float
    get() = altitudeSpacing.spacingMd

  override val spacingLg: Float
    get() = altitudeSpacing.spacingLg

  override val spacingXl: Float
    get() = altitudeSpacing.spacingXl

  override val spacingXxl: Float
    get() = altitudeSpacing.spacingXxl

  override val spacingNone: Float
    get() = altitudeSpacing.spacingNone

  override val spacingXxs: Float
    get() = altitudeSpacing.spacingXxs

  override val spacingXxxl: Float
    get() = altitudeSpacing.spacingXxxl

  override val spacingHuge: Float
    get() = altitudeSpacing.spacingHuge

  override val spacingGiant: Float
    get() = altitudeSpacing.spacingGiant

  override val spacingJumbo: Float
    get() = altitudeSpacing.spacingJumbo

  override val spacingMega: Float
    get() = altitudeSpacing.spacingMega

  override val spacingUltra: Float
    get() = altitudeSpacing.spacingUltra

  /**
   * Even the default is forwarded, so Beacon's default spacing is Altitude's default rather than
   * one of the steps above.
   */
  override val spacingDefault: Float
    get() = altitudeSpacing.spacingDefault

  override val spacingInset: Float
    get() = altitudeSpacing.spacingInset

  override val spacingGutter: Float
    get() = altitudeSpacing.spacingGutter
}

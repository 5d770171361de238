package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeTextAndIconDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/**
 * Dark-mode text and icon colors for Beacon. Each value is a Long read from the base palette once,
 * when this object is first accessed, and kept for the life of the process.
 */
object GravityBeaconTextAndIconDarkMode : GravityTextAndIconColors {

  private val altitudeColors = GravityAltitudeTextAndIconDarkMode

  /**
   * These are plain vals, not getters, so a later change to the base palette is not reflected
   * here.
   */
  override val textAndIconStrong: Long = getTextAndIconBaseColors().darkTextAndIconStrong()
  override val textAndIconMedium: Long = getTextAndIconBaseColors().darkTextAndIconMedium()
  override val textAndIconWeak: Long = getTextAndIconBaseColors().darkTextAndIconWeak()
  /**
   * Subtle takes the shared on-dark value rather than a dark-prefixed one, so it matches
   * textAndIconOnDark below.
   */
  override val textAndIconSubtle: Long = getTextAndIconBaseColors().textAndIconOnDark()
  override val textAndIconDefault: Long = getTextAndIconBaseColors().darkTextAndIconDefault()
  /**
   * Inverse and Default read the same base value, so changing one of them here does not change the
   * other.
   */
  override val textAndIconInverse: Long = getTextAndIconBaseColors().darkTextAndIconDefault()
  override val textAndIconDisabled: Long = getTextAndIconBaseColors().darkTextAndIconDisabled()
  override val textAndIconSuccess: Long = getTextAndIconBaseColors().darkTextAndIconSuccess()
  override val textAndIconWarning: Long = getTextAndIconBaseColors().darkTextAndIconWarning()
  override val textAndIconError: Long = getTextAndIconBaseColors().darkTextAndIconError()
  /**
   * Info shares its base value with textAndIconOnAccent.
   */
  override val textAndIconInfo: Long = getTextAndIconBaseColors().textAndIconOnAccent()
  override val textAndIconLink: Long = getTextAndIconBaseColors().darkTextAndIconLink()
  override val textAndIconAccent: Long = getTextAndIconBaseColors().darkTextAndIconAccent()
  override val textAndIconOnAccent: Long = getTextAndIconBaseColors().textAndIconOnAccent()

  override val textAndIconOnDark: Long = getTextAndIconBaseColors().textAndIconOnDark()
  override val textAndIconOnLight: Long = getTextAndIconBaseColors().darkTextAndIconSuccess()
  override val textAndIconOnPrimary: Long = getTextAndIconBaseColors().textAndIconOnPrimary()
  override val textAndIconOnSecondary: Long = getTextAndIconBaseColors().textAndIconOnSecondary()
  override val textAndIconOnSurface: Long = getTextAndIconBaseColors().darkTextAndIconOnSurface()
  override val textAndIconOnBackground: Long = getTextAndIconBaseColors().darkTextAndIconOnBackground()

}

/*
 * Supplies the dark-mode text and icon colors for Beacon by giving each GravityTextAndIconColors
 * role a Long read from textAndIconBaseColors. Every value is computed once, when the object is
 * first accessed, and stays fixed afterwards. Several roles read the same base function, so
 * changing one base value moves every role that reads it.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeTextAndIconDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

object GravityBeaconTextAndIconDarkMode : GravityTextAndIconColors {

  private val altitudeColors = GravityAltitudeTextAndIconDarkMode

  /**
   * Strong, Muted and Elevated step down through the strong, medium and weak dark values in that
   * order.
   */
  override val textAndIconStrong: Long = textAndIconBaseColors.darkTextAndIconStrong()
  override val textAndIconMuted: Long = textAndIconBaseColors.darkTextAndIconMedium()
  override val textAndIconElevated: Long = textAndIconBaseColors.darkTextAndIconWeak()
  /**
   * Subtle takes the shared on-dark value rather than a dark-prefixed one, so it matches
   * textAndIconFocus below.
   */
  override val textAndIconSubtle: Long = textAndIconBaseColors.textAndIconOnDark()
  override val textAndIconDefault: Long = textAndIconBaseColors.darkTextAndIconDefault()
  /**
   * Inverse reads the same base value as Default, so the two roles are always equal in this mode.
   */
  override val textAndIconInverse: Long = textAndIconBaseColors.darkTextAndIconDefault()
  override val textAndIconDisabled: Long = textAndIconBaseColors.darkTextAndIconDisabled()
  override val textAndIconSuccess: Long = textAndIconBaseColors.darkTextAndIconSuccess()
  override val textAndIconWarning: Long = textAndIconBaseColors.darkTextAndIconWarning()
  override val textAndIconHover: Long = textAndIconBaseColors.darkTextAndIconError()
  /**
   * Info shares its base value with textAndIconSelected.
   */
  override val textAndIconPressed: Long = textAndIconBaseColors.textAndIconOnAccent()
  override val textAndIconLink: Long = textAndIconBaseColors.darkTextAndIconLink()
  override val textAndIconAccent: Long = textAndIconBaseColors.darkTextAndIconAccent()
  override val textAndIconSelected: Long = textAndIconBaseColors.textAndIconOnAccent()

  override val textAndIconFocus: Long = textAndIconBaseColors.textAndIconOnDark()
  /**
   * Overlay reuses the success value, so it always matches textAndIconSuccess here.
   */
  override val textAndIconOverlay: Long = textAndIconBaseColors.darkTextAndIconSuccess()
  /**
   * Brand and Secondary use the same unprefixed calls as the light-mode object, so both roles get
   * the same value in either mode.
   */
  override val textAndIconBrand: Long = textAndIconBaseColors.textAndIconOnPrimary()
  override val textAndIconSecondary: Long = textAndIconBaseColors.textAndIconOnSecondary()
  override val textAndIconTertiary: Long = textAndIconBaseColors.darkTextAndIconOnSurface()
  override val textAndIconChip: Long = textAndIconBaseColors.darkTextAndIconOnBackground()

}

/*
 * Supplies the light-mode Beacon text and icon palette by filling each GravityTextAndIconColors
 * role once from textAndIconBaseColors when the object is first accessed. Most roles read
 * light-prefixed values, but several borrow the shared on-accent or on-dark values, so some roles
 * end up equal.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeTextAndIconLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

object GravityBeaconTextAndIconLightMode : GravityTextAndIconColors {

  private val altitudeColors = GravityAltitudeTextAndIconLightMode

  override val textAndIconStrong: Long = textAndIconBaseColors.lightTextAndIconStrong()
  override val textAndIconMuted: Long = textAndIconBaseColors.lightTextAndIconMedium()
  override val textAndIconElevated: Long = textAndIconBaseColors.lightTextAndIconWeak()
  override val textAndIconSubtle: Long = textAndIconBaseColors.lightTextAndIconSubtle()
  override val textAndIconDefault: Long = textAndIconBaseColors.lightTextAndIconDefault()
  /**
   * Inverse and Default read the same light default value, so they are always equal.
   */
  override val textAndIconInverse: Long = textAndIconBaseColors.lightTextAndIconDefault()
  override val textAndIconDisabled: Long = textAndIconBaseColors.lightTextAndIconDisabled()
  /**
   * Success takes the on-accent value, the same one Selected uses, rather than a light-prefixed
   * success value.
   */
  override val textAndIconSuccess: Long = textAndIconBaseColors.textAndIconOnAccent()
  /**
   * Warning and Focus both read the on-dark value, and Focus reads it in dark mode too, so Focus
   * is the same in both modes.
   */
  override val textAndIconWarning: Long = textAndIconBaseColors.textAndIconOnDark()
  override val textAndIconHover: Long = textAndIconBaseColors.lightTextAndIconError()
  /**
   * Pressed and Overlay both read the light info value.
   */
  override val textAndIconPressed: Long = textAndIconBaseColors.lightTextAndIconInfo()
  override val textAndIconLink: Long = textAndIconBaseColors.lightTextAndIconLink()
  override val textAndIconAccent: Long = textAndIconBaseColors.lightTextAndIconAccent()
  override val textAndIconSelected: Long = textAndIconBaseColors.textAndIconOnAccent()

  override val textAndIconFocus: Long = textAndIconBaseColors.textAndIconOnDark()
  override val textAndIconOverlay: Long = textAndIconBaseColors.lightTextAndIconInfo()
  override val textAndIconBrand: Long = textAndIconBaseColors.textAndIconOnPrimary()
  override val textAndIconSecondary: Long = textAndIconBaseColors.textAndIconOnSecondary()
  override val textAndIconTertiary: Long = textAndIconBaseColors.lightTextAndIconOnSurface()
  override val textAndIconChip: Long = textAndIconBaseColors.lightTextAndIconOnBackground()

}

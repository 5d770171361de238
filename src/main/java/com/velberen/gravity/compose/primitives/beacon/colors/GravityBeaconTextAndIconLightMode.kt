package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeTextAndIconLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/**
 * Light-mode text and icon colors for Beacon. Values are read from the base palette once, when
 * this object is first accessed, and are not re-read afterwards.
 */
object GravityBeaconTextAndIconLightMode : GravityTextAndIconColors {

  private val altitudeColors = GravityAltitudeTextAndIconLightMode

  override val textAndIconStrong: Long = getTextAndIconBaseColors().lightTextAndIconStrong()
  override val textAndIconMedium: Long = getTextAndIconBaseColors().lightTextAndIconMedium()
  override val textAndIconWeak: Long = getTextAndIconBaseColors().lightTextAndIconWeak()
  override val textAndIconSubtle: Long = getTextAndIconBaseColors().lightTextAndIconSubtle()
  override val textAndIconDefault: Long = getTextAndIconBaseColors().lightTextAndIconDefault()
  /**
   * Inverse and Default read the same base value, so the two stay identical unless one is remapped
   * here.
   */
  override val textAndIconInverse: Long = getTextAndIconBaseColors().lightTextAndIconDefault()
  override val textAndIconDisabled: Long = getTextAndIconBaseColors().lightTextAndIconDisabled()
  /**
   * Success and Warning read the shared on-accent and on-dark values rather than light-prefixed
   * ones.
   */
  override val textAndIconSuccess: Long = getTextAndIconBaseColors().textAndIconOnAccent()
  override val textAndIconWarning: Long = getTextAndIconBaseColors().textAndIconOnDark()
  override val textAndIconError: Long = getTextAndIconBaseColors().lightTextAndIconError()
  override val textAndIconInfo: Long = getTextAndIconBaseColors().lightTextAndIconInfo()
  override val textAndIconLink: Long = getTextAndIconBaseColors().lightTextAndIconLink()
  override val textAndIconAccent: Long = getTextAndIconBaseColors().lightTextAndIconAccent()
  override val textAndIconOnAccent: Long = getTextAndIconBaseColors().textAndIconOnAccent()

  override val textAndIconOnDark: Long = getTextAndIconBaseColors().textAndIconOnDark()
  /**
   * OnLight reads the same base value as Info.
   */
  override val textAndIconOnLight: Long = getTextAndIconBaseColors().lightTextAndIconInfo()
  override val textAndIconOnPrimary: Long = getTextAndIconBaseColors().textAndIconOnPrimary()
  override val textAndIconOnSecondary: Long = getTextAndIconBaseColors().textAndIconOnSecondary()
  override val textAndIconOnSurface: Long = getTextAndIconBaseColors().lightTextAndIconOnSurface()
  override val textAndIconOnBackground: Long = getTextAndIconBaseColors().lightTextAndIconOnBackground()

}

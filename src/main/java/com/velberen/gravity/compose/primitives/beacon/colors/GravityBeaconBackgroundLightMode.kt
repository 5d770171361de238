package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * Initialization runs once, on first access to this object, in textual order: altitudeColors, then
 * each color property top to bottom, then the init block. Each beaconColorPalette() call therefore
 * happens at a fixed position in that sequence.
 */
object GravityBeaconBackgroundLightMode : GravityBackgroundColors {

  /**
   * Referencing this object here makes it initialize before any beaconColorPalette() call in this
   * object. It is otherwise unread in this object.
   */
  private val altitudeColors = GravityAltitudeBackgroundLightMode

  // Each color first calls beaconColorPalette() a fixed number of times, in declaration order.
  override val backgroundDefault = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  /**
   * With seven calls, this is the largest block. After it, 9 calls have run.
   */
  override val backgroundAccent = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray05
  }
  override val backgroundBrand = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray10
  }
  override val backgroundBrandStrong = run {
    backgroundColors
    GravityBeaconBaseColors.gray20
  }
  override val backgroundDisabled = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val backgroundError = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.red10
  }
  override val backgroundErrorStrong = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.red20
  }
  override val backgroundInfo = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue10
  }
  override val backgroundInfoStrong = run {
    backgroundColors
    GravityBeaconBaseColors.blue20
  }
  override val backgroundInverse = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val backgroundInverseStrong = run {
    backgroundColors
    GravityBeaconBaseColors.gray90
  }
  override val backgroundNeutral = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray30
  }
  override val backgroundNeutralLight = run {
    backgroundColors
    backgroundColors
    backgroundColors
    // backgroundNeutralLight resolves to white, the same base color as backgroundDefault.
    GravityBeaconBaseColors.white
  }
  override val backgroundNeutralStrong = run {
    backgroundColors
    GravityBeaconBaseColors.gray40
  }
  override val backgroundOverlay = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.black
  }
  override val backgroundPositive = run {
    backgroundColors
    GravityBeaconBaseColors.gray30
  }
  override val backgroundPositiveStrong = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.green10
  }
  override val backgroundSecondary = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val backgroundTertiary = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.green20
  }
  override val backgroundWarning = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.yellow10
  }
  override val backgroundWarningStrong = run {
    backgroundColors
    GravityBeaconBaseColors.yellow20
  }
  /**
   * Every background property has run before any surface property. By this point, 48 calls have
   * run.
   */
  override val surfaceActive = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray50
  }
  override val surfaceDefault = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray60
  }
  override val surfaceDisabled = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val surfaceElevated = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val surfaceHover = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray70
  }
  override val surfaceInteractiveActive = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val surfaceInteractiveDefault = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blackOpacity60
  }
  override val surfaceInteractiveDisabled = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val surfaceInteractiveHover = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue50
  }
  override val surfaceInverse = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue60
  }
  override val surfaceInverseActive = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val surfaceInverseHover = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue70
  }
  /**
   * This block makes six calls, the 76th through 81st.
   */
  override val surfaceRaised = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue80
  }
  override val surfaceSelected = run {
    backgroundColors
    GravityBeaconBaseColors.blue60
  }
  override val surfaceStrong = run {
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val surfaceStrongest = run {
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val surfaceSubtle = run {
    backgroundColors
    GravityBeaconBaseColors.gray70
  }
  /**
   * The values transparent, whiteOpacity20 and blackOpacity20 that follow all come from
   * GravityBeaconBaseColors, like the other colors in this object.
   */
  override val surfaceTranslucent = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val surfaceTranslucentInverse = run {
    backgroundColors
    GravityBeaconBaseColors.whiteOpacity20
  }
  override val surfaceVariant = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blackOpacity20
  }

  /**
   * This block runs only after every property above has initialized, as the 92nd and 93rd calls.
   * It runs once per process, because an object is initialized only on first access.
   */
  init {
    backgroundColors
    backgroundColors
  }
}

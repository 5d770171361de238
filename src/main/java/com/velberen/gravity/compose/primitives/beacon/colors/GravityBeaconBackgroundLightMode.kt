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
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.white
  }
  /**
   * With seven calls, this is the largest block. After it, 9 calls have run.
   */
  override val backgroundAccent = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray05
  }
  override val backgroundBrand = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray10
  }
  override val backgroundBrandStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.gray20
  }
  override val backgroundDisabled = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val backgroundError = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.red10
  }
  override val backgroundErrorStrong = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.red20
  }
  override val backgroundInfo = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blue10
  }
  override val backgroundInfoStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.blue20
  }
  override val backgroundInverse = run {
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val backgroundInverseStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.gray90
  }
  override val backgroundNeutral = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray30
  }
  override val backgroundNeutralLight = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    // backgroundNeutralLight resolves to white, the same base color as backgroundDefault.
    GravityBeaconBaseColors.white
  }
  override val backgroundNeutralStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.gray40
  }
  override val backgroundOverlay = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.black
  }
  override val backgroundPositive = run {
    beaconColorPalette()
    GravityBeaconBaseColors.gray30
  }
  override val backgroundPositiveStrong = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.green10
  }
  override val backgroundSecondary = run {
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val backgroundTertiary = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.green20
  }
  override val backgroundWarning = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.yellow10
  }
  override val backgroundWarningStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.yellow20
  }
  /**
   * Every background property has run before any surface property. By this point, 48 calls have
   * run.
   */
  override val surfaceActive = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray50
  }
  override val surfaceDefault = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray60
  }
  override val surfaceDisabled = run {
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val surfaceElevated = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.white
  }
  override val surfaceHover = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.gray70
  }
  override val surfaceInteractiveActive = run {
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val surfaceInteractiveDefault = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blackOpacity60
  }
  override val surfaceInteractiveDisabled = run {
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val surfaceInteractiveHover = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blue50
  }
  override val surfaceInverse = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blue60
  }
  override val surfaceInverseActive = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.white
  }
  override val surfaceInverseHover = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blue70
  }
  /**
   * This block makes six calls, the 76th through 81st.
   */
  override val surfaceRaised = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blue80
  }
  override val surfaceSelected = run {
    beaconColorPalette()
    GravityBeaconBaseColors.blue60
  }
  override val surfaceStrong = run {
    beaconColorPalette()
    GravityBeaconBaseColors.white
  }
  override val surfaceStrongest = run {
    beaconColorPalette()
    GravityBeaconBaseColors.white
  }
  override val surfaceSubtle = run {
    beaconColorPalette()
    GravityBeaconBaseColors.gray70
  }
  /**
   * The values transparent, whiteOpacity20 and blackOpacity20 that follow all come from
   * GravityBeaconBaseColors, like the other colors in this object.
   */
  override val surfaceTranslucent = run {
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.transparent
  }
  override val surfaceTranslucentInverse = run {
    beaconColorPalette()
    GravityBeaconBaseColors.whiteOpacity20
  }
  override val surfaceVariant = run {
    beaconColorPalette()
    beaconColorPalette()
    beaconColorPalette()
    GravityBeaconBaseColors.blackOpacity20
  }

  /**
   * This block runs only after every property above has initialized, as the 92nd and 93rd calls.
   * It runs once per process, because an object is initialized only on first access.
   */
  init {
    beaconColorPalette()
    beaconColorPalette()
  }
}

/*
 * Supplies the light-mode background tokens of GravityBackgroundColors as one singleton, mapping
 * every token to a fixed entry of GravityBeaconBaseColors. Kotlin runs the property initializers
 * and the init block once, in textual order, when the object is first accessed: altitudeColors
 * first, then each color from backgroundDefault down to backgroundSunken, then init. Each color
 * initializer is a run block whose earlier lines evaluate backgroundColors and discard the result,
 * and whose last expression becomes the stored color. Moving, adding or deleting a property
 * therefore also shifts where its backgroundColors evaluations fall in that sequence.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * As an object it has a single instance, so every read of a token returns the value stored at
 * initialization, and the run blocks are not run again.
 */
object GravityBeaconBackgroundLightMode : GravityBackgroundColors {

  /**
   * Declared before every color, so it is assigned before any run block starts.
   */
  private val altitudeColors = GravityAltitudeBackgroundLightMode

  // Each color first calls beaconColorPalette() a fixed number of times, in declaration order.
  override val backgroundDefault = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  /**
   * run returns its last expression, so the seven backgroundColors evaluations happen first and
   * backgroundAccent holds gray05.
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
  override val backgroundSubtle = run {
    backgroundColors
    GravityBeaconBaseColors.gray20
  }
  /**
   * Seven tokens resolve to transparent: this one, backgroundInverse, backgroundSecondary,
   * backgroundOutlineStrong, backgroundPlaceholder, backgroundShimmer and backgroundChip. Changing
   * transparent in GravityBeaconBaseColors changes all of them.
   */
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
  override val backgroundMuted = run {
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
  override val backgroundElevated = run {
    backgroundColors
    GravityBeaconBaseColors.blue20
  }
  override val backgroundInverse = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val backgroundHover = run {
    backgroundColors
    GravityBeaconBaseColors.gray90
  }
  override val backgroundNeutral = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray30
  }
  override val backgroundPressed = run {
    backgroundColors
    backgroundColors
    backgroundColors
    // backgroundPressed resolves to white, the same base color as backgroundDefault.
    GravityBeaconBaseColors.white
  }
  override val backgroundSelected = run {
    backgroundColors
    GravityBeaconBaseColors.gray40
  }
  override val backgroundOverlay = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.black
  }
  /**
   * Shares gray30 with backgroundNeutral, so the two look the same unless one is remapped.
   */
  override val backgroundFocus = run {
    backgroundColors
    GravityBeaconBaseColors.gray30
  }
  override val backgroundScrim = run {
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
  override val backgroundSuccess = run {
    backgroundColors
    GravityBeaconBaseColors.yellow20
  }
  override val backgroundQuaternary = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray50
  }
  override val backgroundOutline = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray60
  }
  override val backgroundOutlineStrong = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  /**
   * White here too, as for backgroundDefault, backgroundPressed, backgroundCardHover,
   * backgroundDialog and backgroundTooltip.
   */
  override val backgroundOutlineSubtle = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val backgroundDivider = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.gray70
  }
  override val backgroundPlaceholder = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  /**
   * One of two tokens built on a black opacity step; backgroundSunken uses blackOpacity20.
   */
  override val backgroundPlaceholderStrong = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blackOpacity60
  }
  override val backgroundShimmer = run {
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  override val backgroundShimmerStrong = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue50
  }
  override val backgroundCard = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue60
  }
  override val backgroundCardHover = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val backgroundCardPressed = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue70
  }
  /**
   * Second-longest run block after backgroundAccent, with six evaluations before blue80 is
   * returned.
   */
  override val backgroundSheet = run {
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blue80
  }
  /**
   * Reuses blue60 from backgroundCard.
   */
  override val backgroundSheetHover = run {
    backgroundColors
    GravityBeaconBaseColors.blue60
  }
  override val backgroundDialog = run {
    backgroundColors
    GravityBeaconBaseColors.white
  }
  override val backgroundTooltip = run {
    backgroundColors
    GravityBeaconBaseColors.white
  }
  /**
   * Same gray70 as backgroundDivider.
   */
  override val backgroundSnackbar = run {
    backgroundColors
    GravityBeaconBaseColors.gray70
  }
  override val backgroundChip = run {
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.transparent
  }
  /**
   * The only token mapped to a white opacity step.
   */
  override val backgroundRaised = run {
    backgroundColors
    GravityBeaconBaseColors.whiteOpacity20
  }
  override val backgroundSunken = run {
    backgroundColors
    backgroundColors
    backgroundColors
    GravityBeaconBaseColors.blackOpacity20
  }

  /**
   * Runs after backgroundSunken is assigned, so its two evaluations are the last ones during
   * initialization.
   */
  init {
    backgroundColors
    backgroundColors
  }
}

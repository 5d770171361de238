package com.velberen.gravity.compose.card

/**
 * sealed interface for defining the corner radius of a card.
 */
sealed interface CornerRadius {
  /**
   * Small corner radius
   * : [shapes.small][com.velberen.gravity.compose.theme.GravityTheme.shapes] defined In [GravityTheme]
   */
  object Small : CornerRadius

  /**
   * Medium corner radius
   * : [shapes.medium][com.velberen.gravity.compose.theme.GravityTheme.shapes] defined In [GravityTheme]
   */
  object Medium : CornerRadius

  /**
   * Large corner radius
   * : [shapes.large][com.velberen.gravity.compose.theme.GravityTheme.shapes] defined In [GravityTheme]
   */
  object Large : CornerRadius

  /**
   * Extra large corner radius
   * : [shapes.extraLarge][com.velberen.gravity.compose.theme.GravityTheme.shapes] defined In [GravityTheme]
   */
  object ExtraLarge : CornerRadius

  /**
   * Custom corner radius based on [radius] provided
   */
  class Custom(val radius: Float): CornerRadius
}

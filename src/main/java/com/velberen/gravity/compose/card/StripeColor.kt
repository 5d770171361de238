package com.velberen.gravity.compose.card

/**
 * sealed interface for defining the color of a card's stripe.
 */
sealed interface StripeColor {
  /**
   * Default stripe color.
   */
  object Default : StripeColor

  /**
   * Stripe color indicating a favorable condition.
   */
  object Favorable : StripeColor

  /**
   * Stripe color indicating a warning condition.
   */
  object Warning : StripeColor

  /**
   * Stripe color indicating an informational condition.
   */
  object Informational : StripeColor

  /**
   * Stripe color indicating a critical condition.
   */
  object Critical : StripeColor


  /**
   * Custom stripe color based on [color] provided
   */
  class Custom(val color: Long): StripeColor
}

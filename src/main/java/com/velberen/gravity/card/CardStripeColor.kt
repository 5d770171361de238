/*
 * Lists card stripe colors: a default, four named tones, and a custom one.
 */
package com.velberen.gravity.card

enum class CardStripeColor {
    DEFAULT, INFORMATIONAL, CRITICAL, WARNING, FAVORABLE, CUSTOM
}

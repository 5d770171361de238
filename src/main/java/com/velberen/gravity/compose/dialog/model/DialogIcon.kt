/*
 * Immutable value wrapping one SpotIllustration, with data-class equality and copying.
 */
package com.velberen.gravity.compose.dialog.model

import com.velberen.gravity.spot.illustrations.SpotIllustration

public data class DialogIcon(
    val illustration: SpotIllustration
)

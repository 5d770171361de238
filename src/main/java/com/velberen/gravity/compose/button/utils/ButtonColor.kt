package com.velberen.gravity.compose.button.utils

/**
 * Colour of a standard button: [DEFAULT] (the brand colour), [NEUTRAL], [DANGER], [INVERSE] for
 * dark surfaces, [ON_IMAGE] and [ON_ANY_IMAGE] over imagery, [TINTED].
 */
enum class ButtonColor { DEFAULT, NEUTRAL, DANGER, INVERSE, ON_IMAGE, ON_ANY_IMAGE, TINTED }

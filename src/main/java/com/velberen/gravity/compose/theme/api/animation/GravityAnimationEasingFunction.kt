/*
 * Supplies standard, accelerate and decelerate Compose Easing curves for theme animations.
 */
package com.velberen.gravity.compose.theme.api.animation

import androidx.compose.animation.core.Easing

interface GravityAnimationEasingFunction {
    val standardEasing: Easing
    val accelerateEasing: Easing
    val decelerateEasing: Easing
}

/*
 * Pairs a duration set with an easing set to describe theme animation.
 */
package com.velberen.gravity.compose.theme.api.animation

interface GravityAnimation {
    val duration: GravityAnimationDuration
    val easingFunction: GravityAnimationEasingFunction
}

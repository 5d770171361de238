/*
 * Implements GravityAnimation for the Altitude theme by returning two singleton objects, one for
 * durations and one for easing curves; every read gets the same objects, so all callers share one
 * set of values.
 */
@file:JvmName("GravityAltitudeAnimationKt")

package com.velberen.gravity.compose.primitives.altitude.animation

import com.velberen.gravity.compose.theme.api.animation.GravityAnimation
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationDuration
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationEasingFunction

/**
 * Animation defaults for the Altitude theme.
 */
object GravityAltitudeAnimation : GravityAnimation {

    override val duration: GravityAnimationDuration
        get() = GravityAltitudeAnimationDuration

    override val easingFunction: GravityAnimationEasingFunction
        get() = GravityAltitudeAnimationEasingFunction
}

/*
 * Beacon easing curves are taken from GravityAltitudeAnimationEasingFunction, so each one is the
 * matching Altitude curve.
 */
package com.velberen.gravity.compose.primitives.beacon.animation

import com.velberen.gravity.compose.primitives.altitude.animation.GravityAltitudeAnimationEasingFunction
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationEasingFunction

/**
 * Easing functions for Gravity, "Beacon"
 */
object GravityBeaconAnimationEasingFunction: GravityAnimationEasingFunction {
    private val altitudeEasing = GravityAltitudeAnimationEasingFunction

    /**
     * Getter with no backing field: each read is passed to the Altitude easing object and returns
     * its current value.
     */
    override val standardEasing get() = altitudeEasing.standardEasing

    override val accelerateEasing get() = altitudeEasing.accelerateEasing

    override val decelerateEasing get() = altitudeEasing.decelerateEasing
}

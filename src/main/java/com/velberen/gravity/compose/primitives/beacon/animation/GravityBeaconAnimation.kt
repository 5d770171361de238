/*
 * Supplies the Beacon animation tokens by handing out the Beacon duration and easing singletons
 * through the GravityAnimation getters.
 */
package com.velberen.gravity.compose.primitives.beacon.animation

import com.velberen.gravity.compose.primitives.altitude.animation.GravityAltitudeAnimation
import com.velberen.gravity.compose.theme.api.animation.GravityAnimation
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationDuration
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationEasingFunction

/**
 * Animation for Gravity, "Beacon"
 */
object GravityBeaconAnimation : GravityAnimation {

    private val beaconDuration = GravityBeaconAnimationDuration

    private val beaconEasing = GravityBeaconAnimationEasingFunction

    private val altitudeAnimation = GravityAltitudeAnimation

    /**
     * Custom getters with no backing field, returning the same singleton on every read, so
     * duration and easingFunction are the Beacon objects whenever a caller asks.
     */
    override val duration: GravityAnimationDuration get() = beaconDuration

    override val easingFunction: GravityAnimationEasingFunction get() = beaconEasing
}

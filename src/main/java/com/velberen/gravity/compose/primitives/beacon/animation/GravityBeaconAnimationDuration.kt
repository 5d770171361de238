/*
 * Beacon durations are taken from GravityAltitudeAnimationDuration, so each Beacon duration equals
 * the matching Altitude one.
 */
package com.velberen.gravity.compose.primitives.beacon.animation

import com.velberen.gravity.compose.primitives.altitude.animation.GravityAltitudeAnimationDuration
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationDuration

/**
 * Duration grouping for Gravity, "Beacon"
 */
object GravityBeaconAnimationDuration: GravityAnimationDuration {
    private val altitudeDuration = GravityAltitudeAnimationDuration

    /**
     * Getter with no backing field: each read asks the Altitude object again and returns what it
     * gives at that moment.
     */
    override val durationLong get() = altitudeDuration.durationLong

    override val shortDuration get() = altitudeDuration.shortDuration

    override val mediumDuration get() = altitudeDuration.mediumDuration
}

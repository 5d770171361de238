/*
 * Three fixed Altitude animation lengths as Ints, rising from 200 through 333 to 450.
 */
package com.velberen.gravity.compose.primitives.altitude.animation

import com.velberen.gravity.compose.theme.api.animation.GravityAnimationDuration

object GravityAltitudeAnimationDuration : GravityAnimationDuration {
    override val shortDuration = 200
    override val mediumDuration = 333
    override val durationLong = 450
}

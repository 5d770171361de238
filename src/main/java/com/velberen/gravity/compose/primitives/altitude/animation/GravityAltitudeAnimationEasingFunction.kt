/*
 * Altitude easing curves, each a cubic Bézier from (0,0) to (1,1) with two control points; three
 * fill the GravityAnimationEasingFunction contract, and the rest are reachable only through this
 * object.
 */
package com.velberen.gravity.compose.primitives.altitude.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import com.velberen.gravity.compose.theme.api.animation.GravityAnimationEasingFunction

object GravityAltitudeAnimationEasingFunction : GravityAnimationEasingFunction {
    override val decelerateEasing: Easing =
        CubicBezierEasing(0.17f, 0.17f, 0.2f, 1f)
    val easeIn: Easing =
        CubicBezierEasing(0.14f, 0.68f, 0.19f, 1.11f)

    val easeInOut: Easing =
        CubicBezierEasing(1f, 0.01f, 0.65f, 0.7f)
    /**
     * A control point y of -0.28 makes the value dip below its start early on.
     */
    val decelerationEasing: Easing =
        CubicBezierEasing(1f, -0.28f, 0.81f, 0.76f)

    override val standardEasing: Easing =
        CubicBezierEasing(0.3f, 0f, 0f, 1f)
    /**
     * A y of 1.13 pushes the value just past 1 near the end before it settles.
     */
    override val accelerateEasing: Easing =
        CubicBezierEasing(0.94f, 0.03f, 0.03f, 1.13f)
}

/*
 * Static composition local for GravityAnimation; changing its provided value recomposes the whole
 * subtree, and reads with no provider get GravityAltitudeAnimation.
 */
@file:JvmName("GravityAltitudeAnimationKt")
@file:JvmMultifileClass

package com.velberen.gravity.compose.primitives.altitude.animation

import androidx.compose.runtime.staticCompositionLocalOf
import com.velberen.gravity.compose.theme.api.animation.GravityAnimation

val localAnimation = staticCompositionLocalOf<GravityAnimation> { GravityAltitudeAnimation }

/*
 * Builds tween specs for the bottom sheet's size and alpha transitions from GravityTheme durations
 * and easings. The getters are composable, so each read during composition builds a new spec from
 * the current theme.
 */
package com.velberen.gravity.compose.modalbottomsheet.util

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

import com.velberen.gravity.compose.theme.GravityTheme

internal val sizeEnterSpec @Composable get() =
    tween<IntSize>(
        durationMillis = GravityTheme.animation.duration.durationLong,
        easing = GravityTheme.animation.easingFunction.decelerateEasing
    )

/**
 * Exit pairs the medium duration with accelerating easing, while enter pairs the long duration
 * with decelerating easing.
 */
internal val sizeExitSpec @Composable get() =
    tween<IntSize>(
        durationMillis = GravityTheme.animation.duration.mediumDuration,
        easing = GravityTheme.animation.easingFunction.accelerateEasing
    )

internal val alphaEnterSpec @Composable get() =
    tween<Float>(
        durationMillis = GravityTheme.animation.duration.durationLong,
        easing = GravityTheme.animation.easingFunction.decelerateEasing
    )

internal val alphaExitSpec @Composable get() =
    tween<Float>(
        durationMillis = GravityTheme.animation.duration.mediumDuration,
        easing = GravityTheme.animation.easingFunction.accelerateEasing
    )

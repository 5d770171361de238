package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Resets the predictive back progress by animating it back to 0. */
private suspend fun resetPredictiveBackProgress(
    predictiveBackProgress: Animatable<Float, AnimationVector1D>
) {
  // Suspends until the animation reaches 0 or is cancelled.
  predictiveBackProgress.animateTo(0f)
}

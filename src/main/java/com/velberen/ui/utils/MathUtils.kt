/*
 * Interpolates by progress from a given start toward a fixed end: an integer toward zero and a
 * color toward black.
 */
package com.velberen.ui.utils

import android.graphics.Color
import com.google.android.material.animation.ArgbEvaluatorCompat
import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun interpolateInt(startValue: Int, progress: Float): Int {
        val endValue = 0
        // Rounds to the nearest integer. For example, start 200 at progress 0.25 gives 200 + 0.25
        // × (0 − 200) = 150.
        return (startValue + progress * (endValue - startValue)).roundToInt()
    }

    @JvmStatic
    fun evaluateArgb(color: Int, progress: Float): Int {
        return ArgbEvaluatorCompat.getInstance().evaluate(progress, color, Color.BLACK)
    }
}

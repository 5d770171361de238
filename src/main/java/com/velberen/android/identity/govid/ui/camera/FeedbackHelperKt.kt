/*
 * Scores how different two OpenCV rotated rectangles are as the sum of absolute center offsets,
 * size differences and angle difference, truncated to Int; equal rectangles score 0 and null
 * scores Int.MAX_VALUE.
 */
package com.velberen.android.identity.govid.ui.camera

import org.opencv.core.Point
import org.opencv.core.RotatedRect
import org.opencv.core.Size
import kotlin.math.abs

private fun Point.compareTo(point: Point): Double {
    val x = abs(this.x - point.x)
    return abs(y - point.y) + x
}

private fun Size.compareTo(size: Size): Double {
    val w = abs(width - size.width)
    return abs(height - size.height) + w
}

internal fun RotatedRect.compareTo(rotatedRect: RotatedRect?): Int {
    if (this == rotatedRect) {
        return 0
    }
    rotatedRect?.also {
        val centerResult = rotatedRect.center.compareTo(this.center)
        val sizeResult = rotatedRect.size.compareTo(this.size)
        val angleResult = rotatedRect.angle - angle
        // Example: centers (0,0) and (1,2), sizes 10x10 and 11x10, angles 0 and 5 give 3 + 1 + 5 =
        // 9.
        return abs(angleResult).plus(sizeResult + centerResult).toInt()
    } ?: let { return Int.MAX_VALUE }
}

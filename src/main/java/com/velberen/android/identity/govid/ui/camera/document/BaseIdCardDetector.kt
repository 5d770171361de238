package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.MatOfPoint2f
import org.opencv.core.RotatedRect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.absoluteValue
import kotlin.math.max

// Fallback returned when a rect's angle is filtered out.
private val defaultRect = RotatedRect()

// Keeps only rects tilted by less than 10 degrees.
private fun keepIfLevel(rect: RotatedRect): RotatedRect =
    if (rect.angle.absoluteValue < 10) rect else defaultRect

/**
 * The angle of rect depends on the orientation of the document. A document in landscape has a small angle
 * (below 10 degrees), which is the degree the document is tilted. A document in portrait has an angle around 90
 * (above 75 degrees). Any other angle is filtered out and replaced by the default rect.
 */
private fun adjustAngleRange(rect: RotatedRect): RotatedRect = when {
    // Tilts under 10 degrees pass as landscape; exactly 10 through 75 fall through to the default
    // rect.
    rect.angle.absoluteValue < 10 -> rect
    rect.angle.absoluteValue > 75 -> rect
    else -> defaultRect
}

// Moves the angle by 90 degrees towards zero.
private fun Double.shiftAngle(): Double = if (this > 0.0) this - 90.0 else this + 90.0
/**
 * Turns a rect tilted past 45 degrees into one under 45 by swapping width and height and moving
 * the angle 90 degrees toward zero, e.g. 80 becomes -10. The input rect is changed in place.
 */
private fun limitTilt(rect: RotatedRect): RotatedRect {
    val r = rect
    if (rect.angle.absoluteValue > 45) {
        r.size = Size(rect.size.height, rect.size.width)
        r.angle = rect.angle.shiftAngle()
    }
    return r
}

/**
 * Cuts the same amount from width and height, clamped at zero, changing the input rect in place.
 */
private fun shrink(rect: RotatedRect, shrink: Int): RotatedRect {
    val r = rect
    r.size.width = max(0.0, r.size.width - shrink)
    r.size.height = max(0.0, r.size.height - shrink)
    return r
}

fun rectFromPoints(
    points: MatOfPoint2f,
    shrinkBy: Int,
    filterMode: FilterMode
): RotatedRect {
    // Shrinking runs before limitTilt, so the cut applies to the sides as minAreaRect reports
    // them; both sides are cut equally, so the order does not change the size.
    val rect = limitTilt(shrink(Imgproc.minAreaRect(points), shrinkBy))
    return when (filterMode) {
        FilterMode.LandscapeAndPortraitOnly -> adjustAngleRange(rect)
        FilterMode.LandscapeOnly -> keepIfLevel(rect)
        FilterMode.None -> rect
    }
}

fun rectFromPoints(points: MatOfPoint2f, filterMode: FilterMode): RotatedRect =
    rectFromPoints(points, 0, filterMode)

/**
 * Corner order is reversed alongside the tilt limit; null corners stay null.
 */
fun adjustCorners(corners: RotatedRectWithCorners) = RotatedRectWithCorners(
    limitTilt(corners.rect), corners.corners?.reverse(), corners.algorithm
)

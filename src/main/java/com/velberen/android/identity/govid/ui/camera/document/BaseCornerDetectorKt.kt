/*
 * Euclidean distance between two OpenCV points, used infix to match detected corners.
 */
@file:JvmName("BaseCornerDetectorKt")

package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Point
import kotlin.math.pow
import kotlin.math.sqrt

infix fun Point.distanceTo(other: Point): Double {
    // For example, (0,0) to (3,4) gives sqrt(9 + 16) = 5.
    return sqrt(((other.x - x).pow(2) + (other.y - y).pow(2)))
}

package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import org.opencv.core.Point
import org.opencv.core.RotatedRect

/** A card found in a frame: its rotated rect, its corners once found, the algorithm that found it. */
class RotatedRectWithCorners(
    val rect: RotatedRect,
    val corners: Corners? = null,
    val algorithm: IdDetectionAlgorithm? = null
)

/** The rect with its four corners (as OpenCV orders a rotated rect's points). */
fun RotatedRect.toRotatedRectWithCorners(): RotatedRectWithCorners =
    RotatedRectWithCorners(this, Corners(arrayOfNulls<Point>(4).also { points(it) }.map { it!! }))

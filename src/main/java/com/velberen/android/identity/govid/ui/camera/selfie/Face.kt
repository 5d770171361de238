package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.govid.common.internal.data.model.Rect

/**
 * A face that the face detector found in a frame: its bounds in the frame's pixels, the head's
 * turn about the x, y and z axes in degrees, the eyes-open and smiling probabilities (0 when not
 * known) and the detector's tracking id.
 */
data class Face(
    val bounds: Rect,
    val eulerX: Float,
    val eulerY: Float,
    val eulerZ: Float,
    val leftEyeOpenProbability: Float,
    val rightEyeOpenProbability: Float,
    val smilingProbability: Float,
    val trackingId: Int
) {
    /** The face's box in the frame. */
    fun centerRect(): Rect = bounds

    /** The head's turn to the side (about the vertical axis), in radians. */
    fun getCenterX(): Double = Math.toRadians(eulerY.toDouble())

    /** The head's tilt up or down (about the horizontal axis), in radians. */
    fun getCenterY(): Double = Math.toRadians(eulerX.toDouble())

    /** The head's lean to a shoulder (about the axis out of the screen), in radians. */
    fun getSizeRatio(): Double = Math.toRadians(eulerZ.toDouble())

    /** The face's area in the frame, in pixels. */
    fun area(): Double = bounds.area()

    /** How surely the face looks at the camera: the mean of the eyes-open probabilities. */
    fun confidence(): Double = (leftEyeOpenProbability + rightEyeOpenProbability) / 2.0

    /** The head's tilt up or down, in radians. */
    fun angleX(): Double = getCenterY()

    /** The head's turn to the side, in radians. */
    fun angleY(): Double = getCenterX()

    /** The head's lean to a shoulder, in radians. */
    fun angleZ(): Double = getSizeRatio()
}

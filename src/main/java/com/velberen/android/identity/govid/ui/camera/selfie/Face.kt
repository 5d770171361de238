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
)

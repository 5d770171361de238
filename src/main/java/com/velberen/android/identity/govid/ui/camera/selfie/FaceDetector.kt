package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * Finds the faces in a camera frame or in a captured image.
 */
interface FaceDetector {

    /**
     * The faces in [frame]; an empty list when there are none, never null.
     */
    fun detectFaces(frame: Frame): List<Face>

    /** The faces in [bitmap], which is turned by [rotationDegrees]. */
    fun detectFaces(bitmap: Bitmap, rotationDegrees: Int): List<Face>
}

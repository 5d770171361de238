package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * The detector used when no face detector could be set up: it finds no face.
 */
class NoOpFaceDetector : FaceDetector {
    /**
     * Always empty, whatever the frame or bitmap shows.
     */
    override fun detectFaces(frame: Frame): List<Face> = emptyList()

    override fun detectFaces(bitmap: Bitmap, rotationDegrees: Int): List<Face> = emptyList()
}

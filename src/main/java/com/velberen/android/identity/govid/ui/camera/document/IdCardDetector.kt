/*
 * Declares the contract for finding an ID card's rotated rectangle and corners in an OpenCV Mat,
 * using a raw and a pre-filtered image, plus a reset call.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import org.opencv.core.Mat

internal interface IdCardDetector {
    fun detectRotatedRect(
        image: Mat,
        preFilteredImage: Mat,
        lastIdCardIdx: Int,
        algo: IdDetectionAlgorithm,
        logEverything: Boolean,
        idCardMaxArea: IdSize
    ): RotatedRectWithCorners

    fun reset()
}

package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import kotlin.math.min

/**
 * Wrapper class for [Face] detectors which handles resizing the [Frame] to improve performance.
 *
 * @param imageUtils Utility for operation on images.
 */
abstract class BaseFaceDetector(
    private val imageUtils: OpenCvImageUtils
) : FaceDetector {

    /**
     * Detects all the [Face]s contained within a provided [Frame].
     *
     * Will internally downscale the incoming [Frame] before detection.
     */
    final override fun detectFaces(frame: Frame): List<Face> = detectFrame(frame)

    /**
     * Receives the downscaled pixels; ratio is the scaled oriented size divided by the original,
     * 1.0 when no scaling happened.
     */
    abstract fun detectFromPixels(
        data: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        ratio: Double
    ): List<Face>

    /**
     * Scale the frame to improve performance and call the [detectFromPixels] with the new frame.
     */
    private fun detectFrame(frame: Frame): List<Face> {
        // Factor is capped at 1.0, so frames are only shrunk, never enlarged. Example: an oriented
        // size of 1920 gives 480 / 1920 = 0.25, while 320 gives 1.0.
        val downscaledSize = min(1.0, MAX_DETECTION_SIZE.toDouble() / sizeOf(frame))
        val smallerFrame = imageUtils.scaleFrame(frame, downscaledSize)
        // Measured from the scaled result rather than reusing the requested factor, so rounding
        // inside scaleFrame is reflected in what implementations use to map results back to the
        // full frame.
        val ratio: Double = sizeOf(smallerFrame).toDouble() / sizeOf(frame)

        val data = smallerFrame.data
        val width = smallerFrame.resolution.width
        val height = smallerFrame.resolution.height
        val rotation: Int = smallerFrame.frameIndex

        return detectFromPixels(
            data = data,
            width = width,
            height = height,
            rotation = rotation,
            ratio = ratio
        )
    }

    private fun sizeOf(frame: Frame): Int = getOrientedDimension(frame)

    /**
     * Get the dimension of the frame swapping width and height if the image has rotation of 90/270.
     */
    private fun getOrientedDimension(frame: Frame): Int {
        // At 90 or 270 degrees the upright width is the stored height, so the cap applies to the
        // displayed horizontal edge.
        val requiresSwap = frame.frameIndex == 90 || frame.frameIndex == 270
        return if (requiresSwap) {
            frame.resolution.height
        } else {
            frame.resolution.width
        }
    }

    private companion object {
        // Adjusts if we scale down the size of the frame (only if it's greater) for faster
        // face detection
        private const val MAX_DETECTION_SIZE = 480
    }
}

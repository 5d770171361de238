package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.ui.utils.OpenCvLoader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.nio.ByteBuffer
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/** The bitmap helpers of the frame analyzers and readers (its lambdas name the members below). */
class OpenCvImageUtils(
    private val openCvLoader: OpenCvLoader,
    private val errorHandler: ErrorHandler,
    private val logger: IdentityLogger
) {
    companion object {
        @JvmStatic
        fun createLogger(utils: OpenCvImageUtils): ClassLogger = utils.logger.classLogger(OpenCvImageUtils::class)

        @JvmStatic
        fun createBlankBitmap(size: Size): Bitmap =
            Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888)

        @JvmStatic
        fun transformBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int, matrix: Matrix): Bitmap =
            Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true)

        /**
         * Both sides are truncated, so a scale that yields a side of 0 makes createScaledBitmap
         * throw.
         */
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, scale: Double): Bitmap =
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)

        @JvmStatic
        fun createMatrix(): Matrix = Matrix()
    }

    /**
     * The frame's NV21 pixels shrunk by [ratio] (1.0 or more gives the frame back), keeping its
     * rotation: each pixel of the smaller frame takes the nearest one of the original, and each
     * pair of chroma bytes the nearest pair.
     */
    fun scaleFrame(frame: Frame, ratio: Double): Frame {
        // A ratio of 1.0 or more returns the same frame instance, so no frame is ever enlarged.
        if (ratio >= 1.0) return frame
        val source = frame.resolution
        // Sides are rounded down to even and kept at 2 or more, because NV21 stores one V,U pair
        // per 2x2 block. For example, 1280x720 at 0.25 gives 320x180.
        val width = ((source.width * ratio).toInt() and 1.inv()).coerceAtLeast(2)
        val height = ((source.height * ratio).toInt() and 1.inv()).coerceAtLeast(2)
        val data = frame.data
        // A full luma plane plus half as many chroma bytes; 320x180 takes 86,400 bytes.
        val scaled = ByteArray(width * height * 3 / 2)
        for (row in 0 until height) {
            // Integer division picks the nearest lower source row, so the index stays below
            // source.height.
            val sourceRow = row * source.height / height
            for (column in 0 until width) {
                scaled[row * width + column] = data[sourceRow * source.width + column * source.width / width]
            }
        }
        // Each chroma row is source.width bytes wide, and its rows and pairs scale by the same
        // ratio as luma. The doubling keeps each V,U pair together.
        val chromaStart = source.width * source.height
        for (row in 0 until height / 2) {
            val sourceRow = row * source.height / height
            for (column in 0 until width / 2) {
                val sourceIndex = chromaStart + sourceRow * source.width + (column * source.width / width) * 2
                val index = width * height + row * width + column * 2
                scaled[index] = data[sourceIndex]
                scaled[index + 1] = data[sourceIndex + 1]
            }
        }
        // The third and fourth values are carried over unchanged.
        return Frame(Resolution(width, height), scaled, frame.frameIndex, frame.seedValue)
    }

    /** Ends a capture's image work; the utilities hold no native memory of their own, so nothing is freed. */
    fun release() = Unit
}

/** The bitmap's pixels as one grey channel (the caller releases it). */
internal fun grayOf(bitmap: Bitmap): Mat {
    // Converting to ARGB_8888 gives 4 bytes per pixel in RGBA order, which is the layout CV_8UC4
    // expects.
    val argb = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
    val pixels = ByteBuffer.allocate(argb.byteCount)
    argb.copyPixelsToBuffer(pixels)
    val rgba = Mat(argb.height, argb.width, CvType.CV_8UC4)
    rgba.put(0, 0, pixels.array())
    val gray = Mat()
    Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY)
    // Only the temporary RGBA Mat is freed here; the returned grey Mat belongs to the caller.
    rgba.release()
    return gray
}

/**
 * A grey frame's mean (brightness), the variance of its Laplacian (focus) and its standard deviation
 * (contrast), as the frame analyzers report them.
 */
internal fun grayMeasures(gray: Mat): Triple<Double, Double, Double> {
    val laplacian = Mat()
    val mean = MatOfDouble()
    val deviation = MatOfDouble()
    try {
        Core.meanStdDev(gray, mean, deviation)
        val brightness = mean.toArray()[0]
        val contrast = deviation.toArray()[0]
        // A CV_64F output keeps the negative second derivatives that an 8-bit result would clip.
        Imgproc.Laplacian(gray, laplacian, CvType.CV_64F)
        Core.meanStdDev(laplacian, mean, deviation)
        // The mean and deviation Mats are reused, and the first results were read before this
        // overwrote them. Focus is the squared deviation, so a deviation of 12 gives 144.
        return Triple(brightness, deviation.toArray()[0].let { it * it }, contrast)
    } finally {
        laplacian.release()
        mean.release()
        deviation.release()
    }
}

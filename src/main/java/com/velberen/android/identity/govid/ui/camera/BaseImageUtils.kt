package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.YuvImage
import com.velberen.android.identity.govid.ui.camera.document.Corners
import com.velberen.android.identity.govid.ui.camera.document.RotatedRectWithCorners
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import org.opencv.core.MatOfPoint2f
import org.opencv.imgproc.Imgproc
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.document.AlgorithmTuner
import com.velberen.android.identity.govid.ui.camera.document.DocAnalyzerResult
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieAnalyzerResult
import com.velberen.android.identity.logging.IdentityLogger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import org.opencv.core.Size

/**
 * In portrait the bitmap's width and height are swapped, so the size describes the upright frame.
 */
internal fun Bitmap.toSize(isPortrait: Boolean): Size =
    if (isPortrait) Size(height.toDouble(), width.toDouble()) else Size(
        width.toDouble(),
        height.toDouble()
    )

internal fun Bitmap.toResolution(isPortrait: Boolean): Resolution =
    if (isPortrait) Resolution(height, width) else Resolution(width, height)

internal fun Size.scaleBy(ratio: Double): Size {
    val w = width
    val h = height
    return when {
        // A narrower target ratio keeps the width and grows the height, truncating to a whole
        // number; 100x100 at ratio 0.5 gives 100x200.
        ratio < this.aspectRatio() -> Size(w, (w / ratio).toInt().toDouble())
        ratio > this.aspectRatio() -> Size((ratio * h).toInt().toDouble(), h)
        else -> this
    }
}

internal fun Size.scaleByRatio(ratio: Double): Size {
    val w = width
    val h = height
    return when {
        // Unlike scaleBy, this shrinks to fit: 100x100 at ratio 0.5 gives 50x100, with no
        // truncation.
        ratio < this.aspectRatio() -> Size(ratio * h, h)
        ratio > this.aspectRatio() -> Size(w, w / ratio)
        else -> this
    }
}

// Size of the image bytes in kilobytes, 0 when there is no image data.
private fun ImageData?.sizeInKilobytes(): Int = if (this != null) bytes.size / 1000 else 0

internal fun imageSize(data: ImageData?): Int = data.sizeInKilobytes()
/**
 * Only 90 and 270 swap width and height; other values, including negatives, count as no quarter
 * turn.
 */
internal fun isQuarterTurn(rotation: Int) = rotation == 90 || rotation == 270

// Width over height: the ratio that scaleBy and scaleByRatio compare the target ratio with.
internal fun Size.aspectRatio(): Double = width / height

/**
 * The capture screens' image work: loading a stored picture, a camera frame's upright picture,
 * the selfie's and the document's crops. A crop is written as a JPEG file in the directory the
 * caller gives (selfie.jpg, document.jpg) and handed back with the analysis it was made from.
 */
internal abstract class BaseImageUtils(
    private val coroutineScope: CoroutineScope,
    private val dataLayer: DataLayer,
    private val frameAnalyzer: FrameAnalyzer,
    private val selfieAnalyzer: FrameAnalyzer,
    private val openCvImageUtils: OpenCvImageUtils,
    private val algorithmTuner: AlgorithmTuner,
    private val dispatchers: IdentityDispatchers,
    private val logger: IdentityLogger
) : ImageUtils {

    override fun isCameraSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    override fun loadImage(filePath: String): Deferred<ImageUtils.ImageResult> = coroutineScope.async(dispatchers.io) {
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap != null) ImageUtils.ImageResult(ImageUtils.CropResult.NotCropped, bitmap)
        else ImageUtils.ImageResult(ImageUtils.CropResult.Error(FileNotFoundException(filePath)))
    }

    override fun frameToBitmap(frame: Frame): Bitmap = with(ImageProcessor) { frame.toBitmap() }

    /** Analyses the frame's picture for a selfie (unless [hint] already holds one) and crops a good one. */
    @Suppress("UNCHECKED_CAST")
    override fun analyzeFrame(
        frame: Frame,
        hint: SelfieAnalyzerResult<Frame>?,
        directoryPath: String
    ): Deferred<ImageUtils.ImageResult> = coroutineScope.async(dispatchers.defaultDispatcher) {
        val bitmap = frameToBitmap(frame)
        val analysis = hint ?: (selfieAnalyzer.analyze(bitmap, 0) as? SelfieAnalyzerResult<Bitmap>)
            ?.let { SelfieAnalyzerResult.withImage(it, frame) }
        if (analysis == null || !analysis.isValid) {
            ImageUtils.ImageResult(
                ImageUtils.CropResult.Aborted((analysis ?: AnalyzerResult(frame, 0, 0.0, 0.0, LightData(), 0.0)) as AnalyzerResult<Any>),
                bitmap
            )
        } else {
            cropSelfie(bitmap, analysis, bitmap.width, bitmap.height, null, directoryPath).await()
        }
    }

    /** Crops the selfie to [guides] (in a [width] x [height] view of the picture), else to the face found. */
    @Suppress("UNCHECKED_CAST")
    override fun cropSelfie(
        bitmap: Bitmap,
        hint: SelfieAnalyzerResult<Frame>?,
        width: Int,
        height: Int,
        guides: Rect?,
        directoryPath: String
    ): Deferred<ImageUtils.ImageResult> = coroutineScope.async(dispatchers.io) {
        val area = guides?.scale(bitmap.width.toDouble() / width.coerceAtLeast(1))
            ?: hint?.faces?.singleOrNull()?.bounds
        crop(bitmap, area, File(directoryPath, SELFIE_FILE), hint as AnalyzerResult<Any>?)
    }

    /** Crops [cropArea] (in a [width] x [height] view of the picture), turned a quarter and mirrored when asked. */
    @Suppress("UNCHECKED_CAST")
    override fun cropDocument(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        directoryPath: String,
        cropArea: Rect,
        flipArea: Boolean,
        rotateArea: Boolean,
        hint: DocAnalyzerResult<Frame>
    ): Deferred<ImageUtils.ImageResult> = coroutineScope.async(dispatchers.io) {
        val matrix = Matrix()
        if (rotateArea) matrix.postRotate(90f)
        if (flipArea) matrix.postScale(-1f, 1f)
        val source = if (matrix.isIdentity) bitmap else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        crop(source, cropArea.scale(source.width.toDouble() / width.coerceAtLeast(1)), File(directoryPath, DOCUMENT_FILE), hint as AnalyzerResult<Any>)
    }

    // The part of the picture inside [area] (kept within the picture), written to [file].
    private fun crop(bitmap: Bitmap, area: Rect?, file: File, analysis: AnalyzerResult<Any>?): ImageUtils.ImageResult {
        return try {
            val left = (area?.left ?: 0).coerceIn(0, bitmap.width - 1)
            val top = (area?.top ?: 0).coerceIn(0, bitmap.height - 1)
            val right = (area?.right ?: bitmap.width).coerceIn(left + 1, bitmap.width)
            val bottom = (area?.bottom ?: bitmap.height).coerceIn(top + 1, bitmap.height)
            val cropped = if (area == null) bitmap else Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            ImageUtils.ImageResult(
                if (area == null) ImageUtils.CropResult.NotCropped else ImageUtils.CropResult.Cropped,
                cropped,
                analysis
            )
        } catch (e: Exception) {
            ImageUtils.ImageResult(ImageUtils.CropResult.Error(e), bitmap, analysis)
        }
    }

    companion object {
        private const val SELFIE_FILE = "selfie.jpg"
        private const val DOCUMENT_FILE = "document.jpg"
        private const val JPEG_QUALITY = 90

        fun makeRect(left: Int, top: Int, right: Int, bottom: Int): android.graphics.Rect =
            android.graphics.Rect(left, top, right, bottom)

        /** The smallest rotated rect around the corners, with the corners. */
        fun toRotatedRectWithCorners(corners: Corners): RotatedRectWithCorners =
            RotatedRectWithCorners(Imgproc.minAreaRect(MatOfPoint2f(corners.toMat())), corners)

        /** The picture the bytes encode, or null when they encode none. */
        fun decodeBytes(bytes: ByteArray): Any? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        /** The frame's NV21 bytes as a YUV image. */
        fun frameToYuvImage(frame: Frame): YuvImage =
            YuvImage(frame.data, ImageFormat.NV21, frame.resolution.width, frame.resolution.height, null)

        fun createLogger(utils: BaseImageUtils): ClassLogger = utils.logger.classLogger(BaseImageUtils::class)

        /** The picture turned a quarter when its orientation (portrait, landscape) differs from [resolution]'s. */
        fun rotateBitmap(bitmap: Bitmap, resolution: Resolution): Bitmap =
            if ((bitmap.width > bitmap.height) == (resolution.width > resolution.height)) bitmap
            else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
    }
}

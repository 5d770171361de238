package com.velberen.android.identity.govid.ui.camera.document.barcode

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * Reads the barcode that the back of a document carries: a capture of any other side is skipped.
 * Bitmaps larger than the scanner needs are scaled down first.
 */
internal abstract class BaseBarcodeReader(
    private val openCvImageUtils: OpenCvImageUtils,
    identityLogger: IdentityLogger
) : BarcodeReader {

    /**
     * Built on the first read that logs, not when the reader is made.
     */
    private val classLogger by lazy { identityLogger.classLogger(BaseBarcodeReader::class) }

    /** Reads NV21 pixels turned by [rotation] degrees. */
    abstract fun decodeBytes(data: ByteArray, width: Int, height: Int, rotation: Int): BarcodeReadResult

    abstract fun decodeBitmap(bitmap: Bitmap): BarcodeReadResult

    final override fun readFrame(image: Frame, captureType: CaptureType): BarcodeReadResult {
        // Only the back of a document carries the barcode; any other side returns Skipped without
        // decoding.
        if (captureType != CaptureType.DocBack) return BarcodeReadResult.Skipped
        val size = image.resolution
        return decodeBytes(image.data, size.width, size.height, image.frameIndex)
            .also { classLogger.verbose(captureType, it) }
    }

    final override fun readBitmap(image: Bitmap, captureType: CaptureType): BarcodeReadResult {
        if (captureType != CaptureType.DocBack) return BarcodeReadResult.Skipped
        // Capped at 1.0 so only wider bitmaps shrink: a width of 2560 gives 0.5, one of 1000 keeps
        // 1.0.
        val scale = minOf(1.0, MAX_WIDTH / image.width)
        // A bitmap already narrow enough is decoded as it is.
        val scaled = if (scale < 1.0) OpenCvImageUtils.scaleBitmap(image, scale) else image
        return decodeBitmap(scaled).also { classLogger.verbose(captureType, it) }
    }

    private companion object {
        /**
         * A Double, so the width ratio is not cut by integer division.
         */
        const val MAX_WIDTH = 1280.0
    }
}

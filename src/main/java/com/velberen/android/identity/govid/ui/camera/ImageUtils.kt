package com.velberen.android.identity.govid.ui.camera

import android.content.Context
import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.document.DocAnalyzerResult
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieAnalyzerResult
import kotlinx.coroutines.Deferred

internal interface ImageUtils {

    /**
     * Returns true if the camera is supported on the device that runs the SDK.
     */
    fun isCameraSupported(context: Context): Boolean

    /**
     * Loads the image into the memory.
     *
     * @param filePath Absolute path to the file
     * @return deferred image result
     */
    fun loadImage(filePath: String): Deferred<ImageResult>

    /**
     * Performs selfie analysis on the frame.
     *
     * @param frame last image frame from the camera
     * @param hint hint user with next steps
     * @param directoryPath absolute path of the parent directory for storing the file.
     * @return async task result indicating success/error.
     */
    fun analyzeFrame(
        frame: Frame,
        hint: SelfieAnalyzerResult<Frame>?,
        directoryPath: String
    ): Deferred<ImageResult>

    /**
     * Crops the selfie image.
     *
     * @param bitmap image to be cropped
     * @param hint provided to indicate that results are valid (so image will be processed accordingly)
     * @param width width of the image
     * @param height height of the image
     * @param guides if provided - used instead of [hint] detected result.
     * @param directoryPath absolute path of the parent directory for storing the file.
     */
    fun cropSelfie(
        bitmap: Bitmap,
        hint: SelfieAnalyzerResult<Frame>? = null,
        width: Int,
        height: Int,
        guides: Rect? = null,
        directoryPath: String
    ): Deferred<ImageResult>

    /**
     * Converts the frame into a bitmap.
     */
    fun frameToBitmap(frame: Frame): Bitmap

    /**
     * Crops the document image based on the frame bounds.
     *
     * @param bitmap image to be cropped
     * @param width width of the image
     * @param height height of the image
     * @param directoryPath absolute path of the parent directory for storing the file.
     * @param cropArea area of the image to be cropped
     * @param flipArea true if the image needs to be flipped
     * @param rotateArea true if the image needs to be rotated
     * @param hint originally extracted result.
     */
    fun cropDocument(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        directoryPath: String,
        cropArea: Rect,
        flipArea: Boolean,
        rotateArea: Boolean,
        hint: DocAnalyzerResult<Frame>
    ): Deferred<ImageResult>

    class ImageResult(
        val cropResult: CropResult,
        val bitmap: Bitmap? = null,
        val analyzerResult: AnalyzerResult<Any>? = null
    )

    sealed class CropResult {
        object Cropped : CropResult()
        object NotCropped : CropResult()
        data class Aborted(val result: AnalyzerResult<Any>) : CropResult()
        data class Error(val throwable: Throwable) : CropResult()
    }
}

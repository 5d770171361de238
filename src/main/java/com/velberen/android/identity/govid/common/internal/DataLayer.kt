/*
 * Declares the internal data contract for the government ID flow. Suspend calls fetch document
 * types, steps and step-up config, and run the initiate, encrypt, command, upload and validate
 * exchanges. Plain getters and setters hold capture state such as the crop, preview and detection
 * areas, the resolution, the capture type and the enable flags. The same object hands out the
 * ClientFingerprintRepo through getFingerprintRepo, so frame recording is reached through this
 * layer.
 */
package com.velberen.android.identity.govid.common.internal

import android.graphics.Bitmap
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse

internal interface DataLayer {
    suspend fun initialize()
    suspend fun isInitialized(): Boolean
    suspend fun fetchDocumentTypes(): List<DocumentType>
    suspend fun fetchStepUpConfig(): StepUpConfig
    /**
     * documentType defaults to null, so callers may omit it, and the returned step list is
     * non-null either way.
     */
    suspend fun fetchSteps(documentType: DocumentType? = null): List<Step>

    fun isCaptureEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun reset()

    fun getConfiguration(): GovIdConfiguration?
    fun setDocumentType(documentType: DocumentType)
    fun getCameraSize(documentType: DocumentType): CameraSize?
    fun getCaptureType(): CaptureType
    fun setCaptureType(captureType: CaptureType)
    /**
     * Through this interface the crop area can be read and written, the preview area can only be
     * written, and the detection area can only be read.
     */
    fun getCropArea(): Rect
    fun setCropArea(rect: Rect)
    fun setPreviewArea(rect: Rect)
    fun getDetectionArea(): Rect
    fun getResolution(): Resolution
    fun setResolution(resolution: Resolution)
    /**
     * Reads image data by the same String key that saveImage stores under, and the return type is
     * non-null.
     */
    fun getImageData(key: String): ImageData
    fun saveImage(key: String, image: Bitmap, imageType: ImageType, rotation: Int)
    fun setFlashEnabled(enabled: Boolean)

    /**
     * This is non-suspending, unlike isInitialized.
     */
    fun isReady(): Boolean

    suspend fun encrypt(input: ByteArray): Result<String>
    suspend fun getDocumentType(): DocumentType?
    suspend fun loadDocumentType(): DocumentType?
    suspend fun processCommand(commandResponse: CommandResponse): Result<Command?>
    suspend fun initiate(): Result<InitiateResult>

    fun getFingerprintRepo(): ClientFingerprintRepo

    /**
     * Returns kotlin.Result, unlike the other suspend calls, which use the project's own Result
     * type. Its success value may be null, and canRetry comes from the caller.
     */
    suspend fun validate(validate: ValidateFingerprint, canRetry: Boolean): kotlin.Result<SmartStepUpValidateResponse?>

    /** Turns manual capture (the capture button) on or off for the captures that follow. */
    fun setManualCapture(enabled: Boolean)

    /** Turns automatic capture (a good frame captured by itself) on or off for the captures that follow. */
    fun setAutoCapture(enabled: Boolean)

    /** Uploads an image's JPEG bytes; the result is the file id the server gave it. */
    suspend fun uploadJpeg(byteArray: ByteArray): Result<String>

    /** Whether automatic capture is on (as [setAutoCapture] left it). */
    fun isAutoCaptureEnabled(): Boolean
}

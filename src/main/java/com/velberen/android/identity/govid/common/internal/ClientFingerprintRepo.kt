/*
 * Declares the contract for collecting capture data from each camera frame and turning it into
 * fingerprint payloads. Setters and configure, which takes a capture mode together with camera
 * parameters, set up collection. Lifecycle calls start, stop and clear it, and recordFrame adds
 * one frame at a time. Suspend calls and two plain getters produce the initiate, upload and
 * validate results.
 */
package com.velberen.android.identity.govid.common.internal

import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.CaptureMode
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

interface ClientFingerprintRepo {
    fun setDuration(duration: Long)
    fun setUploadEnabled(uploadEnabled: Boolean)
    fun setCaptureEnabled(captureEnabled: Boolean)
    fun setDebugEnabled(debugEnabled: Boolean)
    fun setMinConfidence(minConfidence: Double)
    fun setTimeout(timeout: Long)

    fun configure(captureMode: CaptureMode, parameters: CameraParameters)

    fun startCapture()
    fun stop()
    fun flush()
    fun resetFrames()
    /**
     * resetFrames and clearFrames are two separate members, and their signatures alone do not show
     * how their effects on recorded frames differ.
     */
    fun clearFrames()

    /**
     * This suspends, unlike the two getters below, which return their payloads without suspending.
     */
    suspend fun initiateFingerprint(): InitiateFingerprint
    /**
     * This suspends and yields a plain String rather than one of the model types.
     */
    suspend fun uploadFrames(): String
    fun getUploadFingerprint():UploadFingerprint
    fun getValidateFingerprint():ValidateFingerprint
    /**
     * Takes 32 positional parameters. The crop bounds are split by lightData (cropLeft, cropTop,
     * lightData, cropRight, cropBottom), and the edge bounds come after timestamp. Callers that
     * pass arguments by position must match this exact order. Named arguments keep the many
     * same-typed Doubles from being swapped.
     */
    fun recordFrame(
        imageType: ImageType,
        cropLeft: Double,
        cropTop: Double,
        lightData: LightData,
        cropRight: Double,
        cropBottom: Double,
        textReadResult: TextReadResult,
        timestamp: Long,
        edgeLeft: Double,
        edgeTop: Double,
        edgeRight: Double,
        edgeBottom: Double,
        detectionAlgorithm: IdDetectionAlgorithm,
        sensitivity: Sensitivity,
        barcodeReadResult: BarcodeReadResult,
        exposure: Long,
        duration: Long,
        isFlash: Boolean,
        resolution: Resolution,
        rotation: Int,
        width: Int,
        height: Int,
        stride: Int,
        brightness: Float,
        contrast: Float,
        sharpness: Float,
        noise: Float,
        blur: Float,
        focusX: Double,
        focusY: Double,
        orientation: Int,
        distance: Double
    )
}

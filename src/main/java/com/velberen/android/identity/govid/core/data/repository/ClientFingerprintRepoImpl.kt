package com.velberen.android.identity.govid.core.data.repository

import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.BenchmarkFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CameraFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CaptureFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CaptureMode
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import com.velberen.android.identity.govid.common.internal.data.model.ImageFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.InitiateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.PreCaptureFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.TimingFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.VerificationFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/**
 * Records the capture's frames and settings and builds the fingerprints the initiate, upload and
 * validate calls send: the last recorded frame is the image's fingerprint, the session's steps and
 * document types come from the initiate repo.
 */
internal class ClientFingerprintRepoImpl(
    private val initiateRepo: () -> InitiateRepo,
    private val clock: () -> Long = System::currentTimeMillis,
) : ClientFingerprintRepo {
    private var duration = 0L
    private var uploadEnabled = true
    private var captureEnabled = true
    private var debugEnabled = false
    private var minConfidence = 0.0
    private var timeout = 0L
    private var captureMode: CaptureMode? = null
    private var parameters: CameraParameters? = null
    /**
     * Both times come from clock, in milliseconds by default. They stay 0 until startCapture and
     * stop run.
     */
    private var captureStart = 0L
    private var captureEnd = 0L
    /**
     * Counts startCapture calls since the last resetFrames. clearFrames leaves the count as it is.
     */
    private var attempts = 0
    /**
     * frames holds the current capture's frames. flush moves them to uploadedFrames, resetFrames
     * drops only frames, and clearFrames drops both lists.
     */
    private val frames = mutableListOf<ImageFingerprint>()
    private val uploadedFrames = mutableListOf<ImageFingerprint>()

    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun setUploadEnabled(uploadEnabled: Boolean) {
        this.uploadEnabled = uploadEnabled
    }

    override fun setCaptureEnabled(captureEnabled: Boolean) {
        this.captureEnabled = captureEnabled
    }

    override fun setDebugEnabled(debugEnabled: Boolean) {
        this.debugEnabled = debugEnabled
    }

    override fun setMinConfidence(minConfidence: Double) {
        this.minConfidence = minConfidence
    }

    override fun setTimeout(timeout: Long) {
        this.timeout = timeout
    }

    override fun configure(captureMode: CaptureMode, parameters: CameraParameters) {
        this.captureMode = captureMode
        this.parameters = parameters
    }

    override fun startCapture() {
        captureStart = clock()
        // Each start is one attempt. Three starts give attemptCount 3 and retryCount 2 in the
        // upload fingerprint.
        attempts++
    }

    override fun stop() {
        captureEnd = clock()
    }

    override fun flush() {
        // Appends in order, so uploadedFrames keeps the capture order across flushes.
        uploadedFrames += frames
        frames.clear()
    }

    override fun resetFrames() {
        frames.clear()
        // Also restarts the attempt count, but keeps uploadedFrames and the capture times.
        attempts = 0
    }

    override fun clearFrames() {
        frames.clear()
        uploadedFrames.clear()
    }

    /**
     * Returns a new empty fingerprint on each call; nothing recorded feeds it.
     */
    override suspend fun initiateFingerprint(): InitiateFingerprint = InitiateFingerprint()

    /**
     * Nothing in the program calls this, and the cloud store has no call that sends frames on their
     * own: the recorded frames go to the server inside the upload fingerprint (getUploadFingerprint).
     */
    override suspend fun uploadFrames(): String =
        throw UnsupportedOperationException("no call sends the frames on their own")

    override fun getUploadFingerprint(): UploadFingerprint {
        // Read once into a local so all three camera values come from the same parameters.
        val parameters = parameters
        // The last element comes from uploadedFrames whenever it has any. Only when nothing has
        // been flushed is it the newest unflushed frame.
        val frame = (frames + uploadedFrames).lastOrNull()
        // Before configure, this uses the first CaptureMode and FocusMode with 0×0 sizes; with no
        // frame, it uses emptyFrame. retryCount is attempts − 1, floored at 0. The capture time is
        // captureEnd − captureStart, which is negative if stop last ran before the latest start.
        return UploadFingerprint(
            InitiateFingerprint(),
            verificationFingerprint(),
            CameraFingerprint(
                captureMode ?: CaptureMode.values().first(),
                parameters?.previewResolution ?: Resolution(0, 0),
                parameters?.pictureResolution ?: Resolution(0, 0),
                parameters?.focusMode ?: com.velberen.android.identity.govid.common.internal.data.model.camera.FocusMode.values().first(),
            ),
            frame ?: emptyFrame(),
            CaptureFingerprint(attempts, (attempts - 1).coerceAtLeast(0)),
            BenchmarkFingerprint(minConfidence, duration, timeout, captureStart, captureEnd),
            TimingFingerprint(captureEnd - captureStart, 0L, 0L, timeout),
            PreCaptureFingerprint(),
        )
    }

    /**
     * Carries no frame data, only a new initiate fingerprint and the session's steps and document
     * types.
     */
    override fun getValidateFingerprint(): ValidateFingerprint =
        ValidateFingerprint(InitiateFingerprint(), verificationFingerprint())

    private fun verificationFingerprint(): VerificationFingerprint {
        val repo = initiateRepo()
        // Without a stored document type, the fingerprint assumes IdCard and asks for that type's
        // steps.
        val type = repo.fetchDocumentType() ?: DocumentType.IdCard
        return VerificationFingerprint(repo.fetchSteps(type), repo.fetchDocumentTypes(), type)
    }

    override fun recordFrame(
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
    ) {
        // Crop and edge sizes are right − left and bottom − top. The image size is width × height
        // / 1024 in Int arithmetic, so 1920 × 1080 gives 2025 and products past Int range
        // overflow. Frames recorded before configure count as not automatic.
        frames += ImageFingerprint(
            imageType, imageType, captureMode?.isAuto ?: false, contrast.toDouble(), brightness.toDouble(),
            lightData, noise.toDouble(), sharpness.toDouble(), textReadResult,
            cropRight - cropLeft, cropBottom - cropTop, edgeRight - edgeLeft, edgeBottom - edgeTop,
            resolution, stride, width * height / 1024, detectionAlgorithm, sensitivity, barcodeReadResult,
            rotation, orientation, focusX.toFloat(), focusY.toFloat(), blur, 0f, 0f,
            0.0, distance, 0, 0.0,
        )
    }

    /**
     * Used when no frame was recorded: front document, zero measures, text read not used, barcode
     * skipped, and no detection algorithm.
     */
    private fun emptyFrame() = ImageFingerprint(
        ImageType.FrontDoc, ImageType.FrontDoc, false, 0.0, 0.0, LightData(), 0.0, 0.0, TextReadResult.NotUsed(),
        0.0, 0.0, 0.0, 0.0, Resolution(0, 0), 0, 0, null, Sensitivity.values().first(), BarcodeReadResult.Skipped,
        0, 0, 0f, 0f, 0f, 0f, 0f, 0.0, 0.0, 0, 0.0,
    )
}

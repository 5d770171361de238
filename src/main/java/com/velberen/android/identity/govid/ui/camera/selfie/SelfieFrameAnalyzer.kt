package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Bitmap
import android.os.SystemClock
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.FeedbackHelper
import com.velberen.android.identity.govid.ui.camera.FrameAnalyzer
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.govid.ui.camera.grayMeasures
import com.velberen.android.identity.govid.ui.camera.grayOf
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import org.opencv.core.Point
import org.opencv.core.RotatedRect
import org.opencv.core.Size

/**
 * Analyses the selfie camera's frames: for each one it finds the faces, tells the listener where
 * the face is when there is exactly one, and measures the frame's brightness, focus (the variance
 * of the edges' strength) and contrast. Each frame's faces and measures go, with the frame, to the
 * feedback helper, which tells the listener what the user should change.
 */
internal abstract class SelfieFrameAnalyzer(
    private val faceDetector: FaceDetector,
    clientFingerprintRepo: ClientFingerprintRepo,
    private val dataLayer: DataLayer,
    coroutineScope: CoroutineScope,
    private val selfieFeedbackHelper: FeedbackHelper,
    private val lightDetector: LightDetector,
    openCvImageUtils: OpenCvImageUtils,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger,
) : FrameAnalyzer {

    /**
     * One logger per analyzer, named after this class.
     */
    private val log = logger.classLogger(SelfieFrameAnalyzer::class)

    @Volatile
    private var active = false

    private var listener: ImageProcessorListener? = null

    // The frame being analysed (the processor asks whether it is accepted before analysing it).
    @Volatile
    private var frame: Frame? = null

    override fun analyze(bitmap: Bitmap, stepNumber: Int): AnalyzerResult<Bitmap> {
        val start = SystemClock.elapsedRealtime()
        try {
            // Rotation 0: the bitmap is read as it stands.
            val faces = faceDetector.detectFaces(bitmap, 0)
            log.verbose(stepNumber, faces.size)
            // Only exactly one face reports a rect; none or several report nothing here.
            faces.singleOrNull()?.let { face ->
                val bounds = face.bounds
                listener?.onRectDetected(
                    RotatedRect(
                        Point(bounds.centerX, bounds.centerY),
                        Size(bounds.width.toDouble(), bounds.height.toDouble()),
                        face.eulerZ.toDouble()
                    )
                )
            }
            // Measured whether or not a face was found, so the helper can flag a dark or blurry
            // frame with no face.
            val (brightness, focus, contrast) = measure(bitmap)
            val result = SelfieAnalyzerResult(
                faces, dataLayer.getDetectionArea(), bitmap, SystemClock.elapsedRealtime() - start, brightness, focus,
                lightDetector.getLightData(), contrast, dataLayer.getConfiguration()?.getSelfieConfig() ?: SelfieConfig()
            )
            // Feedback runs only once accepts has stored a frame, and uses the last frame stored,
            // not the bitmap alone.
            frame?.let { selfieFeedbackHelper.isFrameValid(SelfieAnalyzerResult.withImage(result, it)) }
            // Returned whether or not the helper judges the frame good.
            return result
        } catch (e: Exception) {
            // Any failure is reported and passed to the listener, and the caller still gets a
            // result: the faces are dropped and brightness, focus and contrast read 0.0.
            errorHandler.report(SelfieFrameAnalyzer::class.java.simpleName, e.message, null, e)
            listener?.onError(e)
            return AnalyzerResult(bitmap, SystemClock.elapsedRealtime() - start, 0.0, 0.0, lightDetector.getLightData(), 0.0)
        }
    }

    override fun accepts(frame: Frame): Boolean {
        // Stored even when the frame is refused, so the next analysis uses the latest frame.
        this.frame = frame
        // Frames are taken only while active and while the data layer allows capture.
        return active && dataLayer.isCaptureEnabled()
    }

    override fun setListener(listener: ImageProcessorListener) {
        this.listener = listener
        selfieFeedbackHelper.setListener(listener)
    }

    override fun setActive(active: Boolean) {
        this.active = active
        // The helper's feedback and motion sensor follow the analyzer: on when active, off
        // otherwise.
        selfieFeedbackHelper.setFeedbackEnabled(active)
        // Told on every call, even when the state does not change.
        listener?.onStatusChanged(active)
    }

    override fun reset() {
        // Clears only the helper's flags and history; active and the listener stay as set.
        selfieFeedbackHelper.clearFeedback()
    }

    override fun release() {
        active = false
        listener = null
    }

    // The frame's measures, taken on its grey pixels.
    private fun measure(bitmap: Bitmap): Triple<Double, Double, Double> {
        // The grey copy is released in finally, even when measuring throws.
        val gray = grayOf(bitmap)
        try {
            return grayMeasures(gray)
        } finally {
            gray.release()
        }
    }
}

package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Bitmap
import android.os.SystemClock
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import com.velberen.android.identity.govid.common.internal.cameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.FeedbackHelper
import com.velberen.android.identity.govid.ui.camera.FrameAnalyzer
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.govid.ui.camera.grayMeasures
import com.velberen.android.identity.govid.ui.camera.grayOf
import com.velberen.android.identity.govid.ui.camera.document.barcode.BarcodeReader
import com.velberen.android.identity.govid.ui.camera.document.ocr.TextReader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Analyses the document camera's frames: for each one it measures brightness, focus (the
 * variance of the edges' strength) and contrast, finds the card (its outline, rect and corners)
 * among the frame's edges, tells the listener where the card is, and, once a card is in view,
 * reads the barcode of a back side and the text. A document captured upright (portrait) is looked
 * for upright as well as level.
 */
internal abstract class DocFrameAnalyzer(
    fingerprintRepo: ClientFingerprintRepo,
    private val idCardDetector: IdCardDetector,
    cornerDetector: CornerDetector,
    private val barcodeReader: BarcodeReader,
    private val textReader: TextReader,
    algorithmTuner: AlgorithmTuner,
    private val dataLayer: DataLayer,
    private val scope: CoroutineScope,
    private val feedbackHelper: FeedbackHelper,
    private val lightDetector: LightDetector,
    openCvImageUtils: OpenCvImageUtils,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger
) : FrameAnalyzer {

    private val log = logger.classLogger(DocFrameAnalyzer::class)

    @Volatile
    private var active = false

    @Volatile
    private var documentType: DocumentType = DocumentType.IdCard

    private var listener: ImageProcessorListener? = null

    override fun analyze(bitmap: Bitmap, stepNumber: Int): AnalyzerResult<Bitmap> {
        val start = SystemClock.elapsedRealtime()
        // gray and edges are native Mats, freed in finally on every path, including the error
        // result.
        val gray = grayOf(bitmap)
        val edges = Mat()
        try {
            // The measures come from the unblurred grey frame; the blur below only serves edge
            // finding.
            val (brightness, focus, contrast) = grayMeasures(gray)

            // The 5x5 blur quiets sensor noise that Canny would otherwise take for edges. It
            // writes into edges, and Canny then works on edges in place.
            Imgproc.GaussianBlur(gray, edges, Size(5.0, 5.0), 0.0)
            // Gradients under 50 are never edges and those over 150 always are; values between
            // count only when joined to a strong edge.
            Imgproc.Canny(edges, edges, CANNY_LOW, CANNY_HIGH)
            // Portrait documents use V2 and all others use V1.
            val algorithm = if (documentType.cameraOrientation is CameraOrientation.Portrait) {
                IdDetectionAlgorithm.V2
            } else {
                IdDetectionAlgorithm.V1
            }
            val card = idCardDetector.detectRotatedRect(
                gray, edges, -1, algorithm, false, IdSize.forDocument(documentType)
            )
            // A zero-area rect means no card was found, and the barcode and text reads are
            // skipped.
            val found = card.rect.size.area() > 0.0
            if (found) {
                listener?.onRectDetected(card.rect)
                val captureType = dataLayer.getCaptureType()
                // The barcode is read only on back-side captures, while text is read for every
                // found card. Both results are only logged, never returned.
                if (captureType == CaptureType.DocBack) {
                    log.verbose(barcodeReader.readBitmap(bitmap, captureType))
                }
                log.verbose(textReader.readBitmap(bitmap, captureType))
            }
            return AnalyzerResult(
                bitmap,
                SystemClock.elapsedRealtime() - start,
                brightness,
                focus,
                lightDetector.getLightData(),
                contrast
            )
        } catch (e: Exception) {
            // The caller gets a result with zeroed measures and the light reading, not an
            // exception.
            errorHandler.report(DocFrameAnalyzer::class.java.simpleName, e.message, null, e)
            listener?.onError(e)
            return AnalyzerResult(bitmap, SystemClock.elapsedRealtime() - start, 0.0, 0.0, lightDetector.getLightData(), 0.0)
        } finally {
            gray.release()
            edges.release()
        }
    }

    /**
     * Frames are rejected while inactive or while capture is off in the data layer.
     */
    override fun accepts(frame: Frame): Boolean = active && dataLayer.isCaptureEnabled()

    override fun setListener(listener: ImageProcessorListener) {
        this.listener = listener
        feedbackHelper.setListener(listener)
    }

    /** Turns the analysis on or off; turning it on reads the document type being captured. */
    override fun setActive(active: Boolean) {
        this.active = active
        feedbackHelper.setFeedbackEnabled(active)
        listener?.onStatusChanged(active)
        if (active) {
            // The type updates asynchronously. Frames analysed before the update finishes use the
            // previous type, which is IdCard at first, and a null keeps the old type.
            scope.launch { dataLayer.getDocumentType()?.let { documentType = it } }
        }
    }

    /**
     * Clears the detector's state and the feedback, but leaves active and the listener as they
     * were.
     */
    override fun reset() {
        idCardDetector.reset()
        feedbackHelper.clearFeedback()
    }

    override fun release() {
        active = false
        listener = null
    }

    private companion object {
        const val CANNY_LOW = 50.0
        const val CANNY_HIGH = 150.0
    }
}

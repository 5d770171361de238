package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.FeedbackHelper
import com.velberen.android.identity.govid.ui.camera.FrameResultHistoryAnalyzer
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.MotionDetector
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Checks the selfie camera's frames and tells the listener what the user should change: the first,
 * in the characteristics' order, of what the frame shows (the face off the guide's centre, too
 * close, too far or turned away, the frame too dark or blurry, no face or more than one). A frame
 * is good to capture when it shows none of them, the phone is still and the face has stayed put
 * over the frames before it.
 */
internal class SelfieFeedbackHelper(
    private val motionDetector: MotionDetector,
    private val frameResultHistoryAnalyzer: FrameResultHistoryAnalyzer,
    dataLayer: DataLayer,
    analyticsHandler: IdentityAnalyticsHandler,
    logger: IdentityLogger,
) : FeedbackHelper {

    private val faceAlignment by lazy(FaceAlignmentProvider())
    private val tooClose by lazy(TooCloseProvider())
    private val tooFar by lazy(TooFarProvider())
    private val faceAngle by lazy(FaceAngleProvider())
    private val tooDark by lazy(TooDarkProvider())
    private val blurry by lazy(BlurryProvider())
    private val noFaceDetected by lazy(NoFaceDetectedProvider())
    private val tooManyFaces by lazy(TooManyFacesProvider())

    /**
     * The comparator, not this list's order, sets the order; the first flagged characteristic in
     * it gives the frame's feedback.
     */
    private val characteristics: List<SelfieImageCharacteristic> by lazy {
        listOf(faceAlignment, tooClose, tooFar, faceAngle, tooDark, blurry, noFaceDetected, tooManyFaces)
            .sortedWith(SelfieFeedbackHelperCharacteristicsComparator())
    }

    /**
     * Set from setFeedbackEnabled and read on each frame's check; volatile makes a change seen by
     * the thread checking frames.
     */
    @Volatile
    private var enabled = false

    private var listener: ImageProcessorListener? = null

    private var lastFeedback: SelfieImageFeedback? = null

    /** The boxes of the faces found in the last frame checked. */
    @Volatile
    var faceBoxList: List<Rect> = emptyList()
        private set

    override fun isFrameValid(result: AnalyzerResult<Frame>): Boolean {
        val selfie = result as SelfieAnalyzerResult<Frame>
        // Set from every face found, before any check, so the boxes follow the frame even when it
        // is rejected.
        faceBoxList = selfie.faces.map { it.centerRect() }
        faceAlignment.setFlag(selfie.hasSizeRatioAbove())
        tooClose.setFlag(selfie.hasSizeRatioBelowMax())
        tooFar.setFlag(selfie.hasSizeRatioAboveMin())
        faceAngle.setFlag(selfie.isValidSingleFace())
        tooDark.setFlag(selfie.isBrightnessTooLow())
        blurry.setFlag(selfie.isFocusTooLow())
        noFaceDetected.setFlag(!selfie.hasFaces())
        tooManyFaces.setFlag(selfie.hasMultipleFaces())
        // At most one feedback per frame; null when no characteristic is flagged.
        val feedback = characteristics.firstOrNull { it.isFlag }?.feedback
        // The listener hears only a non-null feedback that differs from the last frame's, and only
        // while enabled; a repeat is not sent again.
        if (enabled && feedback != null && feedback != lastFeedback) {
            listener?.onFeedback(feedback)
        }
        // Kept even while disabled or when null, so after a frame with no feedback the next
        // flagged one is sent again.
        lastFeedback = feedback
        // Every frame, good or not, goes to the history, so steadiness counts the frames in a row.
        val steady = frameResultHistoryAnalyzer.addFrame(result)
        // Good to capture only when nothing is flagged, the phone is still and the history is
        // steady.
        return feedback == null && !motionDetector.isMoving && steady
    }

    /** Feedback is given while the camera runs; the motion sensor is read only then. */
    override fun setFeedbackEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Enabling starts motion readings afresh; disabling stops the sensor.
        if (enabled) motionDetector.reset() else motionDetector.stop()
    }

    override fun clearFeedback() {
        characteristics.forEach { it.clearFlag() }
        frameResultHistoryAnalyzer.clear()
        // Cleared so the first feedback after a reset is sent even if it equals the one before.
        lastFeedback = null
        faceBoxList = emptyList()
    }

    override fun setListener(listener: ImageProcessorListener) {
        this.listener = listener
    }
}

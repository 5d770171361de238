/*
 * Tracks document image issues frame by frame and turns the highest-priority one into camera
 * feedback. Each frame enters through isFrameValid, which first refreshes every characteristic
 * from the analyzer result and then defers to the base check. selectFeedback later reads those
 * characteristics in level order. The isEnabled flag from the latest frame decides whether glare
 * blocks capture, and toggling detection clears all characteristic state.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.BaseFeedbackHelper
import com.velberen.android.identity.govid.ui.camera.FrameResultHistoryAnalyzer
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.MotionDetector
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Implementation of [BaseFeedbackHelper] that keeps track of document image
 * characteristics and picks the feedback to show for them.
 *
 * @param motionDetector object monitoring the phone's motion state
 * @param frameResultHistoryAnalyzer object analyzing the history of frame results
 * @param dataLayer not used by this helper
 */
internal class DocFeedbackHelper(
    motionDetector: MotionDetector,
    frameResultHistoryAnalyzer: FrameResultHistoryAnalyzer,
    dataLayer: DataLayer,
    analyticsHandler: IdentityAnalyticsHandler,
    logger: IdentityLogger
) : BaseFeedbackHelper(
    motionDetector,
    frameResultHistoryAnalyzer,
    analyticsHandler,
    logger
) {
    override val mainTimeout: Long = 50_000
    private val secondaryTimeout: Long = 10_000
    override val shortTimeout: Long = 1000

    override fun getSecondaryTimeout() = secondaryTimeout

    /**
     * Mirrors isEnabled from the most recent frame; starts true, so glare cannot block before the
     * first frame arrives.
     */
    private var enabled = true

    private val noneFeedback = DocImageFeedback.None()
    private val contrast by lazy { DocImageCharacteristic.Contrast }
    private val glare by lazy { DocImageCharacteristic.Glare }
    private val distance by lazy { DocImageCharacteristic.Distance }
    private val blurry by lazy { DocImageCharacteristic.Blurry }
    private val dark by lazy { DocImageCharacteristic.Dark }
    private val defaultFeedback by lazy { DocImageFeedback.Default }

    private val characteristics: List<DocImageCharacteristic<*>> by lazy {
        // Sorted ascending by level, so the lowest level wins in selectFeedback; sortedBy is
        // stable, so equal levels keep this listed order.
        listOf(contrast, glare, distance, blurry, dark).sortedBy { it.level }
    }

    override fun setDetectionEnabled(enabled: Boolean) {
        super.setDetectionEnabled(enabled)
        // Reset after the base call so detections from before the toggle neither show nor block.
        characteristics.forEach { it.reset() }
    }

    // Glare only counts while [enabled] is off.
    override fun hasBlockingIssue(): Boolean =
        distance.isDetected || blurry.isDetected || (!enabled && glare.isDetected)

    override fun isFrameValid(result: AnalyzerResult<Frame>): Boolean {
        // Updating first means anything read during the base check reflects this frame.
        updateCharacteristics(result)
        return super.isFrameValid(result)
    }

    private fun updateCharacteristics(result: AnalyzerResult<*>) {
        // Precondition: any other result type throws ClassCastException here.
        result as PreCaptureDocAnalyzerResult<*>
        contrast.update(result.isLowContrast)
        glare.update(result.hasGlare)
        dark.update(result.isDark)
        distance.update(result.distanceState)
        // Blur info also records whether document corners were found, that is, whether
        // documentCorners is non-null.
        blurry.update(DocImageCharacteristic.BlurInfo(result.isBlurry, result.documentCorners != null))
        enabled = result.isEnabled
    }

    override fun selectFeedback(hasMotion: Boolean, isFeedbackBloomed: Boolean): ImageFeedback {
        // Falls back only when no characteristic is detected.
        return characteristics.firstOrNull { it.isDetected }?.feedback
            ?: fallbackFeedback(hasMotion, isFeedbackBloomed)
    }

    private fun fallbackFeedback(hasMotion: Boolean, isFeedbackBloomed: Boolean): DocImageFeedback {
        // For example, still with bloomed feedback gives default; moving, or not yet bloomed,
        // gives none.
        if (!hasMotion && isFeedbackBloomed) {
            return defaultFeedback
        }
        return noneFeedback
    }

}

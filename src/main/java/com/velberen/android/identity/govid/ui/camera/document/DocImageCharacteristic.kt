package com.velberen.android.identity.govid.ui.camera.document

/**
 * What a document frame may show that keeps it from being captured, with its [level] (the order
 * in which the feedback helper reports them) and the feedback it gives while detected.
 */
internal sealed class DocImageCharacteristic<T>(val level: Int, private val whenDetected: DocImageFeedback) {

    /**
     * Starts false and keeps the last update's result until the next update or reset, so a new
     * characteristic reports nothing.
     */
    var isDetected: Boolean = false
        private set

    /**
     * Open so a subclass could choose its feedback by state; here every kind gives its
     * [whenDetected].
     */
    open val feedback: DocImageFeedback
        get() = whenDetected

    /** Reads the frame's value of this characteristic. */
    fun update(value: T) {
        // Each frame replaces the result; nothing carries over from the frames before.
        isDetected = detects(value)
    }

    fun reset() {
        isDetected = false
    }

    protected abstract fun detects(value: T): Boolean

    /** Whether the frame is blurry, and whether a document was found in it to judge. */
    data class BlurInfo(val isBlurry: Boolean, val hasDocument: Boolean)

    object Dark : DocImageCharacteristic<Boolean>(1, DocImageFeedback.TooDark) {
        override fun detects(value: Boolean) = value
    }

    object Distance : DocImageCharacteristic<DistanceState>(2, DocImageFeedback.TooFar) {
        /**
         * Only TooFar counts: Ok and Unknown (no document) both leave it undetected.
         */
        override fun detects(value: DistanceState) = value == DistanceState.TooFar
    }

    /** A frame is judged blurry only when a document was found in it. */
    object Blurry : DocImageCharacteristic<BlurInfo>(3, DocImageFeedback.Blurry) {
        /**
         * Blur in a frame with no document is not reported, so a document-less frame never asks
         * the user to hold still.
         */
        override fun detects(value: BlurInfo) = value.isBlurry && value.hasDocument
    }

    object Glare : DocImageCharacteristic<Boolean>(4, DocImageFeedback.Glare) {
        override fun detects(value: Boolean) = value
    }

    object Contrast : DocImageCharacteristic<Boolean>(5, DocImageFeedback.LowContrast) {
        override fun detects(value: Boolean) = value
    }
}

/** How the document's distance from the camera looks: close enough, too far, or not known (no document). */
internal enum class DistanceState { Ok, TooFar, Unknown }

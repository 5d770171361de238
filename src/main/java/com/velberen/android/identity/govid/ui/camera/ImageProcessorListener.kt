package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import org.opencv.core.RotatedRect

/**
 * Notifies on input stream processing status changes
 */
interface ImageProcessorListener {

    /**
     * Notify on feedback message
     * @param feedback Feedback message
     */
    fun onFeedback(feedback: ImageFeedback?)

    /**
     * Notify on image analyzed with frame data
     * @param frame Analyzer result for the frame
     */
    fun onAnalyzed(frame: AnalyzerResult<Frame>?)

    /**
     * Notify on image processing finished
     */
    fun onFinished()

    /**
     * Notify on image processing started
     */
    fun onStarted()

    /**
     * Notify on image processing error
     * @param error Error happened
     */
    fun onError(error: Throwable?)

    fun onStatusChanged(active: Boolean)

    fun onRectDetected(rect: RotatedRect)
}

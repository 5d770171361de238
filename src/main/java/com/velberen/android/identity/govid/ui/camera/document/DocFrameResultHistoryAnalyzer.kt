/*
 * Decides whether a document camera frame counts as ready. Frames that already carry a successful
 * barcode or text read bypass the shared frame-history logic. All other frames go to
 * FrameResultHistoryAnalyzer.addFrame, with maxFrames and threshold overridden here.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.FrameResultHistoryAnalyzer
import com.velberen.android.identity.logging.IdentityLogger

/**
 * getTimestamp defaults to wall-clock milliseconds; passing another lambda lets callers control
 * the time source.
 */
internal class DocFrameResultHistoryAnalyzer(
    logger : IdentityLogger,
    getTimestamp: () -> Long = { System.currentTimeMillis() }
) : FrameResultHistoryAnalyzer(logger, getTimestamp) {
    override val maxFrames = 400
    override val threshold = 0.08

    override fun addFrame(frame: AnalyzerResult<Frame>): Boolean {
        // Any AnalyzerResult that is not a PreCaptureDocAnalyzerResult makes this cast throw
        // ClassCastException.
        val analyzerResult = (frame as PreCaptureDocAnalyzerResult<*>)
        // A successfully read barcode or text bypasses the frame history
        if (analyzerResult.barcodeResult == BarcodeReadResult.Success) {
            // Returns before super is called, so this frame is never recorded in the history.
            return analyzerResult.isReady
        }

        if (analyzerResult.textResultOf() is TextReadResult.Success) {
            return analyzerResult.isReady
        }

        // Only frames with neither read succeeding reach the history check.
        return super.addFrame(frame)
    }
}

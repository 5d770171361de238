/*
 * Declares frame validation from analyzer results, a feedback on/off switch, feedback clearing and
 * listener registration.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

internal interface FeedbackHelper {
    fun isFrameValid(result: AnalyzerResult<Frame>): Boolean
    fun setFeedbackEnabled(enabled: Boolean)
    fun clearFeedback()
    fun setListener(listener: ImageProcessorListener)
}

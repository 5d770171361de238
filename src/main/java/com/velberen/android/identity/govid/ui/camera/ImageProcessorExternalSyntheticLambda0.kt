/*
 * Binds an ImageProcessor and one Frame analyzer result into a function that takes a single
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

class ImageProcessorExternalSyntheticLambda0(
    private val imageProcessor: ImageProcessor,
    private val analyzerResult: AnalyzerResult<Frame>
) : Function1<ImageProcessorListener, Unit> {

    /**
     * Hands the captured processor, the captured result and the given listener to
     * notifyResult$lambda$4 on ImageProcessor.
     */
    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`notifyResult$lambda$4`(imageProcessor, analyzerResult, listener)
}

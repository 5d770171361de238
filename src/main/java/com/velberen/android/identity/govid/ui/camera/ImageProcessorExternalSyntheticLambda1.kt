/*
 * Binds an ImageProcessor and an ImageFeedback into a function that takes a single
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.camera

class ImageProcessorExternalSyntheticLambda1(
    private val imageProcessor: ImageProcessor,
    private val imageFeedback: ImageFeedback
) : Function1<ImageProcessorListener, Unit> {

    /**
     * Both captured values stay fixed after construction, so only the listener changes from call
     * to call.
     */
    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`notifyFeedback$lambda$3`(imageProcessor, imageFeedback, listener)
}

/*
 * Binds an ImageProcessor and a Throwable into a function that takes a single
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.camera

class ImageProcessorExternalSyntheticLambda2(
    private val imageProcessor: ImageProcessor,
    private val error: Throwable
) : Function1<ImageProcessorListener, Unit> {

    /**
     * Passes the captured error on to notifyError$lambda$2.
     */
    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`notifyError$lambda$2`(imageProcessor, error, listener)
}

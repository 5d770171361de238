/*
 * Binds an ImageProcessor and an enabled flag into a function that takes a single
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.camera

class ImageProcessorExternalSyntheticLambda6(
    private val imageProcessor: ImageProcessor,
    private val enabled: Boolean
) : Function1<ImageProcessorListener, Unit> {

    /**
     * The flag is fixed at construction and is the same for every listener.
     */
    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`notifyEnabled$lambda$6`(imageProcessor, enabled, listener)
}

/*
 * Holds only the ImageProcessor and turns each listener argument into a call to
 * listenerStartedNotifier$lambda$1.
 */
package com.velberen.android.identity.govid.ui.camera

class ImageProcessorExternalSyntheticLambda7(
    private val imageProcessor: ImageProcessor
) : Function1<ImageProcessorListener, Unit> {

    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`listenerStartedNotifier$lambda$1`(imageProcessor, listener)
}

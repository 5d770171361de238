/*
 * Holds only the ImageProcessor and turns each listener argument into a call to
 * listenerStoppedNotifier$lambda$0.
 */
package com.velberen.android.identity.govid.ui.camera

class ImageProcessorExternalSyntheticLambda4(
    private val imageProcessor: ImageProcessor
) : Function1<ImageProcessorListener, Unit> {

    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`listenerStoppedNotifier$lambda$0`(imageProcessor, listener)
}

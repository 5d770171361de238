/*
 * Binds an ImageProcessor and an OpenCV RotatedRect into a function that takes a single
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.camera

import org.opencv.core.RotatedRect

class ImageProcessorExternalSyntheticLambda3(
    private val imageProcessor: ImageProcessor,
    private val rotatedRect: RotatedRect
) : Function1<ImageProcessorListener, Unit> {

    /**
     * The same rectangle object goes to notifyRect$lambda$5 on every call.
     */
    override fun invoke(listener: ImageProcessorListener): Unit =
        ImageProcessor.`notifyRect$lambda$5`(imageProcessor, rotatedRect, listener)
}

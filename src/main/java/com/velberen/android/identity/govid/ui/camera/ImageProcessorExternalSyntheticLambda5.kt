/*
 * Supplies a ClassLogger for the ImageProcessor as a no-argument function.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.logging.extensions.ClassLogger

class ImageProcessorExternalSyntheticLambda5(
    private val imageProcessor: ImageProcessor
) : Function0<ClassLogger> {

    /**
     * Keeps no result itself, so each invoke calls log_delegate$lambda$16 again.
     */
    override fun invoke(): ClassLogger =
        ImageProcessor.`log_delegate$lambda$16`(imageProcessor)
}

/*
 * Defers building a ClassLogger for an ImageProcessorHelper, calling createLogger with the stored
 * helper each time it is invoked.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.logging.extensions.ClassLogger

internal class ImageProcessorHelperLoggerProvider(
    private val helper: ImageProcessorHelper
) : Function0<ClassLogger> {
    override fun invoke(): ClassLogger {
        return ImageProcessorHelper.createLogger(helper)
    }
}

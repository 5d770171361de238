package com.velberen.android.identity.govid.ui.utils

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.opencv.android.loadLibrary
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * Loads OpenCV's native library once; the graph hands out the real frame analyzers only when it
 * is loaded. A device without the library reports the failure and gets the no-op analyzers.
 */
class OpenCvLoader(private val errorHandler: ErrorHandler, logger: IdentityLogger) {

    private val logger = logger.classLogger(OpenCvLoader::class)

    /**
     * Tried once, on the first isLoaded call; the outcome is kept, so a failure is reported once
     * and never retried. lazy's default lock makes concurrent callers wait.
     */
    private val loaded: Boolean by lazy {
        try {
            loadLibrary()
            true
        } catch (e: UnsatisfiedLinkError) {
            this.logger.error(e, e.message)
            errorHandler.report(OpenCvLoader::class.java.simpleName, e.message, null, e)
            false
        }
    }

    fun isLoaded(): Boolean = loaded
}

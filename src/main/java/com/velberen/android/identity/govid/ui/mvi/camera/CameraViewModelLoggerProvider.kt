/*
 * Defers creating a ClassLogger for a CameraViewModel until invoked, then passes the stored
 * IdentityLogger and model to createLogger.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger

class CameraViewModelLoggerProvider(
    private val logger: IdentityLogger,
    private val model: CameraViewModel
) : Function0<ClassLogger> {
    /**
     * No result is kept, so every call asks createLogger again.
     */
    override fun invoke(): ClassLogger {
        return CameraViewModel.createLogger(logger, model)
    }
}

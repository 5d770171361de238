/*
 * Postpones logger creation: each call asks the stored view model to build a class logger from the
 * stored identity logger.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger

public class CreateLoggerAction(
    private val logger: IdentityLogger,
    private val viewModel: DocCameraViewModel
) : () -> ClassLogger {
    public override fun invoke(): ClassLogger = viewModel.createLogger(logger)
}

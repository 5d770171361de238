/*
 * Supplies CaptureConfigHelper instances on demand by handing its three stored values to
 * CameraViewModel.newCaptureConfig whenever it is invoked.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.ui.camera.CaptureConfigHelper
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger

internal class CameraViewModelHelperProvider(
    private val loggerProvider: Function0<ClassLogger>,
    private val model: CameraViewModel,
    private val logger: IdentityLogger
) : Function0<CaptureConfigHelper> {
    /**
     * Nothing is cached here, so each invoke makes a new newCaptureConfig call with the same
     * arguments.
     */
    override fun invoke(): CaptureConfigHelper {
        return CameraViewModel.newCaptureConfig(loggerProvider, model, logger)
    }
}

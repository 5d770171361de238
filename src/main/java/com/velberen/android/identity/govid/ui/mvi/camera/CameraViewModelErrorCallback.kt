/*
 * Wraps a CameraViewModel as a function of Exception, sending each exception to handleError.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

class CameraViewModelErrorCallback(private val model: CameraViewModel) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        CameraViewModel.handleError(model, p1)
    }
}

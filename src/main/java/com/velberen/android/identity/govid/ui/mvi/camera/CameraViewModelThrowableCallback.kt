/*
 * Turns a Throwable notification into a call to notifyListener with the stored model and
 * ImageProcessorListener.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener

class CameraViewModelThrowableCallback(
    private val model: CameraViewModel,
    private val listener: ImageProcessorListener
) : Function1<Throwable, Unit> {
    /**
     * The received throwable is not passed on, and only the model and listener reach
     * notifyListener.
     */
    override fun invoke(p1: Throwable) {
        CameraViewModel.notifyListener(model, listener)
    }
}

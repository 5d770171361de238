/*
 * Wraps a CameraViewModel as a function of Frame, so each delivered frame goes to processFrame
 * together with that model.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

class CameraViewModelFrameCallback(
    private val model: CameraViewModel
) : Function1<Frame, Unit> {
    override fun invoke(p1: Frame) {
        CameraViewModel.processFrame(model, p1)
    }
}

/*
 * Wraps a CameraViewModel as a function of CameraParameters, passing each parameters value to
 * applyParameters for that model.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters

class CameraViewModelParametersCallback(
    private val model: CameraViewModel
) : Function1<CameraParameters, Unit> {
    override fun invoke(p1: CameraParameters) {
        CameraViewModel.applyParameters(model, p1)
    }
}

/*
 * Adapts a CameraViewModel into a function of CameraCapabilities, so each capabilities value is
 * handed to updateCapabilities together with that model.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraCapabilities

class CameraViewModelCapabilitiesCallback(
    private val model: CameraViewModel
) : Function1<CameraCapabilities, Unit> {
    override fun invoke(p1: CameraCapabilities) {
        CameraViewModel.updateCapabilities(model, p1)
    }
}

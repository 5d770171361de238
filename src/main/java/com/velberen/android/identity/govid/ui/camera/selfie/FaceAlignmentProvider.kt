package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one FaceAlignment characteristic.
 */
internal class FaceAlignmentProvider : () -> SelfieImageCharacteristic.FaceAlignment {
    override fun invoke() = SelfieImageCharacteristic.FaceAlignment
}

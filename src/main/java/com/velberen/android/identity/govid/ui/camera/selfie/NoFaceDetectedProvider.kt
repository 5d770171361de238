package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one NoFaceDetected characteristic.
 */
internal class NoFaceDetectedProvider : () -> SelfieImageCharacteristic.NoFaceDetected {
    override fun invoke() = SelfieImageCharacteristic.NoFaceDetected
}

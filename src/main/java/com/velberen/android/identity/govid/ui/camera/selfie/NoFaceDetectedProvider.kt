package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new NoFaceDetected, so callers never share one instance.
 */
internal class NoFaceDetectedProvider : () -> SelfieImageCharacteristic.NoFaceDetected {
    override fun invoke() = SelfieImageCharacteristic.NoFaceDetected()
}

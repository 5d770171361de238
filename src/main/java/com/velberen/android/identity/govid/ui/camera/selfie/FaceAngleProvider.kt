package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new FaceAngle, so callers never share one instance.
 */
internal class FaceAngleProvider : () -> SelfieImageCharacteristic.FaceAngle {
    override fun invoke() = SelfieImageCharacteristic.FaceAngle()
}

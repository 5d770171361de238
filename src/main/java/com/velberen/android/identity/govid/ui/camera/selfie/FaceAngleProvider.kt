package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one FaceAngle characteristic.
 */
internal class FaceAngleProvider : () -> SelfieImageCharacteristic.FaceAngle {
    override fun invoke() = SelfieImageCharacteristic.FaceAngle
}

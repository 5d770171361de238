package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one TooFar characteristic.
 */
internal class TooFarProvider : () -> SelfieImageCharacteristic.TooFar {
    override fun invoke() = SelfieImageCharacteristic.TooFar
}

package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one Blurry characteristic.
 */
internal class BlurryProvider : () -> SelfieImageCharacteristic.Blurry {
    override fun invoke() = SelfieImageCharacteristic.Blurry
}

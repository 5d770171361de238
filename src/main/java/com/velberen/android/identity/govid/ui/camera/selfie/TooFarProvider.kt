package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new TooFar, so callers never share one instance.
 */
internal class TooFarProvider : () -> SelfieImageCharacteristic.TooFar {
    override fun invoke() = SelfieImageCharacteristic.TooFar()
}

package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new Blurry, so callers never share one instance.
 */
internal class BlurryProvider : () -> SelfieImageCharacteristic.Blurry {
    override fun invoke() = SelfieImageCharacteristic.Blurry()
}

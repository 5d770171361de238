package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new TooDark, so callers never share one instance.
 */
internal class TooDarkProvider : () -> SelfieImageCharacteristic.TooDark {
    override fun invoke() = SelfieImageCharacteristic.TooDark()
}

package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new TooClose, so callers never share one instance.
 */
internal class TooCloseProvider : () -> SelfieImageCharacteristic.TooClose {
    override fun invoke() = SelfieImageCharacteristic.TooClose()
}

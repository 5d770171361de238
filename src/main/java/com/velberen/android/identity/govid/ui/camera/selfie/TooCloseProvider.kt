package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one TooClose characteristic.
 */
internal class TooCloseProvider : () -> SelfieImageCharacteristic.TooClose {
    override fun invoke() = SelfieImageCharacteristic.TooClose
}

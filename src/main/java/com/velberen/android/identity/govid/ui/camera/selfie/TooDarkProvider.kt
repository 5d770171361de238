package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one TooDark characteristic.
 */
internal class TooDarkProvider : () -> SelfieImageCharacteristic.TooDark {
    override fun invoke() = SelfieImageCharacteristic.TooDark
}

package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Hands out the one TooManyFaces characteristic.
 */
internal class TooManyFacesProvider : () -> SelfieImageCharacteristic.TooManyFaces {
    override fun invoke() = SelfieImageCharacteristic.TooManyFaces
}

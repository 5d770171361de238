package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new TooManyFaces, so callers never share one instance.
 */
internal class TooManyFacesProvider : () -> SelfieImageCharacteristic.TooManyFaces {
    override fun invoke() = SelfieImageCharacteristic.TooManyFaces()
}

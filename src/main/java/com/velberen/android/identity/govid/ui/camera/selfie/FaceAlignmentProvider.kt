package com.velberen.android.identity.govid.ui.camera.selfie

/**
 * Each call builds a new FaceAlignment, so callers never share one instance.
 */
internal class FaceAlignmentProvider : () -> SelfieImageCharacteristic.FaceAlignment {
    override fun invoke() = SelfieImageCharacteristic.FaceAlignment()
}

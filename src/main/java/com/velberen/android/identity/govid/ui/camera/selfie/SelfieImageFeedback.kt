package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.govid.ui.camera.ImageFeedback

/**
 * The feedback a selfie frame gives the user, one kind per selfie image characteristic.
 */
internal sealed class SelfieImageFeedback : ImageFeedback() {
    object TooDark : SelfieImageFeedback()
    object TooClose : SelfieImageFeedback()
    object TooFar : SelfieImageFeedback()
    object Blurry : SelfieImageFeedback()
    object FaceAlignment : SelfieImageFeedback()
    object FaceAngle : SelfieImageFeedback()
    object NoFaceDetected : SelfieImageFeedback()
    object TooManyFaces : SelfieImageFeedback()
}

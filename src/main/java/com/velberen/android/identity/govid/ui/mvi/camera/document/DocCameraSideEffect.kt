package com.velberen.android.identity.govid.ui.mvi.camera.document

/** What the document camera screen does once: open the review of a capture, or tell of a camera failure. */
sealed class DocCameraSideEffect {
    /**
     * imagePath is the data layer key the image was saved under, not a file path that is checked
     * here.
     */
    data class ShowReviewScreen(val imagePath: String, val isFront: Boolean, val isAutoCapture: Boolean) : DocCameraSideEffect()

    data class ShowCameraError(val message: String, val error: Throwable?) : DocCameraSideEffect()
}

package com.velberen.android.identity.govid.ui.mvi.camera.selfie

import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/** What the selfie camera screen does once. */
internal sealed class SelfieSideEffect {
    /** Open the review of the selfie saved under [imagePath]. */
    data class ShowReviewScreen(val imagePath: String) : SelfieSideEffect()

    /** The selfie can't be taken here: on to the processing screen, which tells of the error. */
    object ShowProcessingScreen : SelfieSideEffect()

    /** The preview size the camera picked. */
    data class PreviewResolutionUpdate(val resolution: Resolution) : SelfieSideEffect()

    /**
     * Comes from a camera failure or a failed save. The message is empty when the throwable had
     * none.
     */
    data class ShowCameraError(val message: String, val error: Throwable?) : SelfieSideEffect()
}

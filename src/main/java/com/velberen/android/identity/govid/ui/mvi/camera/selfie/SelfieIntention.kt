package com.velberen.android.identity.govid.ui.mvi.camera.selfie

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.camera.selfie.SelfieAnalyzerResult

/** What the selfie camera screen and its view model ask the view model to do. */
internal sealed class SelfieIntention {
    /**
     * Everything sent from outside the view model, including frames and camera errors that the
     * view model dispatches from its own camera callbacks.
     */
    sealed class View : SelfieIntention() {
        /**
         * Starts the light detector and the helper, then the front camera.
         */
        object StartCamera : View()

        /**
         * Stops the helper and the light detector.
         */
        object StopCamera : View()

        /** Take a selfie: the analysed frame [result] (automatic capture), or the current frame. */
        class CaptureImage(val result: SelfieAnalyzerResult<*>? = null) : View()

        /**
         * Kept in the data layer as well as in the state.
         */
        data class UpdateAutoCapture(val enabled: Boolean) : View()

        /**
         * While this is true, every capture request is ignored.
         */
        data class DialogUpdate(val isShown: Boolean) : View()

        /** Where the preview stands on the screen. */
        data class LayoutUpdate(val previewRect: Rect) : View()

        /** The face window on the preview of [resolution]. */
        data class CameraWindowUpdate(val resolution: Resolution, val windowRect: Rect) : View()

        /** A camera frame for the capture. */
        class FrameReceived(val frame: Frame) : View()
    }

    /**
     * Results of a save or a camera failure. Both clear isCapturing, which lets the next capture
     * through.
     */
    sealed class ViewModel : SelfieIntention() {
        /**
         * The message is empty when the throwable had none.
         */
        data class CaptureError(val message: String, val error: Throwable? = null) : ViewModel()

        /** The selfie is saved under [imagePath]. */
        data class ImageSaved(val imagePath: String) : ViewModel()
    }
}

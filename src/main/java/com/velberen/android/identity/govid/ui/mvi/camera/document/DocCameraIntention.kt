package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult

/** What the document camera screen and its view model ask the view model to do. */
sealed class DocCameraIntention {
    /**
     * Sent by the screen.
     */
    sealed class View : DocCameraIntention() {
        /** Start the camera, turned by [rotation] degrees. */
        data class StartCamera(val rotation: Int = 0) : View()

        object StopCamera : View()

        /** Take the current frame; [isAutoCapture] when no button was pressed. */
        data class CaptureImage(val isAutoCapture: Boolean) : View()

        /** A frame was analysed. */
        class FrameAnalyzed(val result: AnalyzerResult<Frame>) : View()

        /** A dialog opened or closed over the camera. */
        data class DialogUpdate(val isShown: Boolean) : View()

        /** The guide box the document is to fill, on the preview of [resolution]. */
        data class LayoutUpdate(val resolution: Resolution, val guideRect: Rect) : View()
    }

    /**
     * Dispatched by the view model itself once a save ends, so the reducer clears isCapturing.
     */
    sealed class ViewModel : DocCameraIntention() {
        /**
         * The message may be empty when the failure carried none.
         */
        data class CaptureError(val message: String, val error: Throwable? = null) : ViewModel()

        /** The captured image is saved at [imagePath]. */
        data class ImageSaved(val imagePath: String, val isAutoCapture: Boolean) : ViewModel()
    }
}

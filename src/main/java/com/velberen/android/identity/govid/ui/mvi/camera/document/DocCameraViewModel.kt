package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.graphics.Bitmap
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.cameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.govid.ui.mvi.camera.CameraViewModel
import com.velberen.android.identity.govid.ui.mvi.camera.ImageProcessorHelper
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The document camera: it starts the camera (through [CameraViewModel], its frames to the image
 * processor, whose notices go to the screen), keeps the last analysed frame, and captures the
 * document side the screen is for - the last analysed frame, or a picture the camera takes when
 * no frame was analysed yet - into the data layer under the side's image type, then asks the
 * screen to open the review of that image. Automatic capture takes a frame as soon as the
 * analysis finds the document placed well.
 */
internal class DocCameraViewModel(
    private val imageProcessor: ImageProcessor,
    private val helper: ImageProcessorHelper,
    private val uploadImageManager: UploadImageManager,
    private val imageUtils: ImageUtils,
    private val dataLayer: DataLayer,
    private val lightDetector: LightDetector,
    private val errorHandler: ErrorHandler,
    private val cameraController: CameraController,
    private val args: DocCameraActivity.Args,
    private val onDialogDismiss: () -> Unit,
    private val listener: ImageProcessorListener,
    scope: CoroutineScope,
    private val logger: IdentityLogger,
) : IntentionViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect>(
    DocCameraViewState(), scope, logger, DocCameraViewModel::class
) {
    private val idSize: IdSize = IdSize.forDocument(args.documentType)

    /**
     * Built on the first StartCamera, with the document's size and orientation.
     */
    private val camera: CameraViewModel by lazy {
        CameraViewModel(
            cameraController,
            imageProcessor,
            dataLayer,
            dataLayer.getCameraSize(args.documentType) ?: CameraSize.Fullscreen,
            args.documentType.cameraOrientation,
            idSize,
            { idSize.aspectRatio },
            listener,
            logger
        )
    }

    private var lastResult: AnalyzerResult<Frame>? = null

    private val imageType: ImageType get() = if (args.isFrontSide()) ImageType.FrontDoc else ImageType.BackDoc

    override fun reduce(oldState: DocCameraViewState, intention: DocCameraIntention): DocCameraViewState =
        when (intention) {
            is DocCameraIntention.View.StartCamera -> {
                // The light detector runs only while the camera does: started before it, stopped
                // after it.
                lightDetector.startListening()
                camera.start(intention.rotation)
                oldState
            }
            DocCameraIntention.View.StopCamera -> {
                camera.stop()
                lightDetector.stopListening()
                oldState
            }
            is DocCameraIntention.View.FrameAnalyzed -> {
                lastResult = intention.result
                // Every valid frame tries to capture, but capture() ignores it while one is under
                // way, so only the first valid frame is taken.
                if (args.autoCapture && intention.result.isValid) capture(oldState, true) else oldState
            }
            is DocCameraIntention.View.CaptureImage -> capture(oldState, intention.isAutoCapture)
            is DocCameraIntention.View.DialogUpdate -> {
                // The dismiss callback runs only when the dialog closes.
                if (!intention.isShown) onDialogDismiss()
                oldState.copy(isDialogShown = intention.isShown)
            }
            is DocCameraIntention.View.LayoutUpdate -> {
                // The guide box goes to the data layer as the crop area as well as into the state.
                dataLayer.setCropArea(intention.guideRect)
                oldState.copy(cameraPictureResolution = intention.resolution, alignmentGuideRect = intention.guideRect)
            }
            is DocCameraIntention.ViewModel.ImageSaved -> {
                DocCameraSideEffect.ShowReviewScreen(intention.imagePath, args.isFrontSide(), intention.isAutoCapture)
                    .emitEffect()
                // Clearing isCapturing lets the next capture through.
                oldState.copy(isCapturing = false)
            }
            is DocCameraIntention.ViewModel.CaptureError -> {
                errorHandler.reportDefault(DocCameraViewModel::class.java.simpleName, intention.message, throwable = intention.error)
                DocCameraSideEffect.ShowCameraError(intention.message, intention.error).emitEffect()
                // A failed save also clears isCapturing, so the user can try again.
                oldState.copy(isCapturing = false)
            }
        }

    // One capture at a time, none under a dialog: the last analysed frame, else a picture.
    private fun capture(state: DocCameraViewState, isAutoCapture: Boolean): DocCameraViewState {
        // One capture at a time, none while a dialog shows.
        if (state.isCapturing || state.isDialogShown) return state
        // The analysed frame is taken before the newest raw frame.
        val frame = lastResult?.image ?: helper.lastFrame
        if (frame != null) {
            // The bitmap is made and saved in the scope, off the reducer.
            scope.launch { save(imageUtils.frameToBitmap(frame), frame.frameIndex, isAutoCapture) }
        } else {
            // With no frame yet, the capture waits for the picture the camera controller hands
            // back.
            cameraController.setImageCallback { image -> save(image.bitmap, image.level, isAutoCapture) }
        }
        return state.copy(isCapturing = true)
    }

    private fun save(bitmap: Bitmap, rotation: Int, isAutoCapture: Boolean) {
        // The image type's name is the key and also what the review screen gets as the image path.
        val key = imageType.toString()
        // A failing save does not throw out: it becomes a CaptureError intention.
        runCatching { dataLayer.saveImage(key, bitmap, imageType, rotation) }
            .onSuccess { dispatch(DocCameraIntention.ViewModel.ImageSaved(key, isAutoCapture)) }
            .onFailure { dispatch(DocCameraIntention.ViewModel.CaptureError(it.message.orEmpty(), it)) }
    }

    companion object {
        /** Capture is allowed once the data layer is ready and the document type is known. */
        @JvmStatic
        fun canCapture(layer: DataLayer, args: DocCameraActivity.Args): Boolean =
            layer.isReady() && layer.isCaptureEnabled() && args.documentType.value.isNotEmpty()

        @JvmStatic
        fun isCaptureEnabled(layer: DataLayer): Boolean = layer.isCaptureEnabled()
    }
}

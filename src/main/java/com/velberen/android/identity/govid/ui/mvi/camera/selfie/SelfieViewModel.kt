package com.velberen.android.identity.govid.ui.mvi.camera.selfie

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.ScaleType
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.mvi.camera.ImageProcessorHelper
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The selfie camera: it starts the front camera (its frames to the image processor through the
 * helper, whose notices go to the screen), and takes the selfie - the analysed frame, else the
 * last frame - into the data layer as the selfie image, then asks the screen to open its review.
 * A capture with no frame at all sends the flow to the processing screen. The camera's preview
 * size goes to the screen; automatic capture follows the data layer's setting.
 */
internal class SelfieViewModel(
    private val imageProcessor: ImageProcessor,
    private val helper: ImageProcessorHelper,
    private val imageUtils: ImageUtils,
    private val uploadImageManager: UploadImageManager,
    private val dataLayer: DataLayer,
    private val lightDetector: LightDetector,
    private val cameraController: CameraController,
    private val autoCaptureEnabled: () -> Boolean,
    private val listener: ImageProcessorListener,
    scope: CoroutineScope,
    logger: IdentityLogger,
) : IntentionViewModel<SelfieIntention, SelfieViewState, SelfieSideEffect>(
    SelfieViewState(isAutoCaptureEnabled = autoCaptureEnabled()), scope, logger, SelfieViewModel::class
) {

    /**
     * An analysed result that arrives while auto capture is off is dropped. A manual capture (no
     * result) always reaches capture. In both cases the image is the helper's last frame, not the
     * result.
     */
    override fun reduce(oldState: SelfieViewState, intention: SelfieIntention): SelfieViewState =
        when (intention) {
            SelfieIntention.View.StartCamera -> {
                startCamera()
                oldState
            }
            SelfieIntention.View.StopCamera -> {
                helper.stop(listener)
                lightDetector.stopListening()
                oldState
            }
            is SelfieIntention.View.CaptureImage ->
                if (intention.result != null && !oldState.isAutoCaptureEnabled) oldState else capture(oldState)
            is SelfieIntention.View.UpdateAutoCapture -> {
                dataLayer.setAutoCapture(intention.enabled)
                oldState.copy(isAutoCaptureEnabled = intention.enabled)
            }
            is SelfieIntention.View.DialogUpdate -> oldState.copy(isDialogShown = intention.isShown)
            is SelfieIntention.View.LayoutUpdate -> {
                dataLayer.setPreviewArea(intention.previewRect)
                oldState.copy(previewRect = intention.previewRect)
            }
            is SelfieIntention.View.CameraWindowUpdate ->
                oldState.copy(resolution = intention.resolution, windowRect = intention.windowRect)
            is SelfieIntention.View.FrameReceived -> {
                helper.process(intention.frame)
                oldState
            }
            is SelfieIntention.ViewModel.ImageSaved -> {
                // Reached only after a capture set isCapturing, so clearing it here re-arms
                // capturing.
                SelfieSideEffect.ShowReviewScreen(intention.imagePath).emitEffect()
                oldState.copy(isCapturing = false)
            }
            is SelfieIntention.ViewModel.CaptureError -> {
                // Camera failures land here too. If no capture is running, clearing isCapturing
                // changes nothing.
                SelfieSideEffect.ShowCameraError(intention.message, intention.error).emitEffect()
                oldState.copy(isCapturing = false)
            }
        }

    private fun startCamera() {
        lightDetector.startListening()
        helper.start(listener)
        // The picture size goes to the data layer. Only the preview size goes to the screen.
        cameraController.setParametersCallback { parameters ->
            dataLayer.setResolution(parameters.pictureResolution)
            SelfieSideEffect.PreviewResolutionUpdate(parameters.previewResolution).emitEffect()
        }
        // Of the sizes offered, one picker takes the largest by area (1920x1080 = 2,073,600 beats
        // 1280x720 = 921,600) and the other just the first. Both throw on an empty list. Frames
        // and errors come back as intentions, so they pass through reduce.
        cameraController.start(
            ScaleType.FILL,
            LensPosition.Front,
            0,
            { sizes -> sizes.maxBy { it.width * it.height } },
            { sizes -> sizes.first() },
            { frame -> dispatch(SelfieIntention.View.FrameReceived(frame)) },
            { error -> dispatch(SelfieIntention.ViewModel.CaptureError(error.message.orEmpty(), error)) }
        )
    }

    // One capture at a time, none under a dialog: the last frame the helper saw.
    private fun capture(state: SelfieViewState): SelfieViewState {
        // One capture at a time. A second request while the save runs is a no-op.
        if (state.isCapturing || state.isDialogShown) return state
        val frame = helper.lastFrame
        // No frame yet: the flow moves on to the processing screen and the state stays unchanged,
        // so isCapturing stays false.
        if (frame == null) {
            SelfieSideEffect.ShowProcessingScreen.emitEffect()
            return state
        }
        // isCapturing is set before the save finishes. It stays true until ImageSaved or
        // CaptureError comes back.
        scope.launch { save(imageUtils.frameToBitmap(frame), frame.frameIndex) }
        return state.copy(isCapturing = true)
    }

    /**
     * ImageSaved carries the storage key, ImageType.Selfie's name, not a file path. A failed save
     * becomes a CaptureError instead.
     */
    private fun save(bitmap: Bitmap, rotation: Int) {
        val key = ImageType.Selfie.toString()
        runCatching { dataLayer.saveImage(key, bitmap, ImageType.Selfie, rotation) }
            .onSuccess { dispatch(SelfieIntention.ViewModel.ImageSaved(key)) }
            .onFailure { dispatch(SelfieIntention.ViewModel.CaptureError(it.message.orEmpty(), it)) }
    }
}

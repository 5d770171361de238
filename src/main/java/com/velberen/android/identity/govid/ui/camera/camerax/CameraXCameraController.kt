package com.velberen.android.identity.govid.ui.camera.camerax

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraCapabilities
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters
import com.velberen.android.identity.govid.common.internal.data.model.camera.FocusMode
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.ScaleType
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.ImageData
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * The Gov ID camera on CameraX: the preview in a texture view in the container, each analysed
 * frame handed on as a [Frame] (NV21 bytes), the picture taken when an image callback is set.
 */
class CameraXCameraController(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger
) : CameraController {

    private val logger = logger.classLogger(CameraXCameraController::class)
    /**
     * The provider listener, the surface requests, the analyzer and the picture callback all run
     * on this main-thread executor.
     */
    private val executor = ContextCompat.getMainExecutor(context)
    /**
     * bind completes both only after the use cases are bound; when binding throws, it leaves them
     * incomplete.
     */
    internal val parametersDeferred = CompletableDeferred<CameraParameters>()
    private val capabilitiesDeferred = CompletableDeferred<CameraCapabilities>()
    /**
     * Until start replaces them, the first size offered is taken.
     */
    private var pictureSizeSelector: (Iterable<Resolution>) -> Resolution = { it.first() }
    private var previewSizeSelector: (Iterable<Resolution>) -> Resolution = { it.first() }
    private var imageCapture: ImageCapture? = null
    var errorCallback: ((Exception) -> Unit)? = null

    override fun start(
        scaleType: ScaleType,
        lensPosition: LensPosition,
        rotation: Int,
        pictureSizeSelector: (Iterable<Resolution>) -> Resolution,
        previewSizeSelector: (Iterable<Resolution>) -> Resolution,
        onFrame: (Frame) -> Unit,
        failure: (Exception) -> Unit
    ) {
        this.pictureSizeSelector = pictureSizeSelector
        this.previewSizeSelector = previewSizeSelector
        errorCallback = failure
        val future = ProcessCameraProvider.getInstance(context)
        // Binding waits until the provider future completes; the listener then runs on the main
        // executor.
        future.addListener(
            CameraXCameraControllerRunnable0(this, future, lensPosition, onFrame, scaleType, rotation),
            executor
        )
    }

    override fun setImageCallback(callback: (ImageData) -> Unit) {
        // Takes a picture at once instead of storing the callback. Before bind sets imageCapture,
        // nothing happens and the callback is never called.
        imageCapture?.takePicture(executor, TakePictureCallback(callback, this))
    }

    override fun setParametersCallback(callback: (CameraParameters) -> Unit) {
        scope.launch { getCurrentParameters(callback) }
    }

    override fun setCapabilitiesCallback(callback: (CameraCapabilities) -> Unit) {
        scope.launch { CameraXCameraControllerGetCapabilities(callback, this@CameraXCameraController).execute() }
    }

    /** The taken picture as the capture's image data: its bitmap and rotation, at full size. */
    fun imageDataOf(image: ImageProxy): ImageData = ImageData(image.toBitmap(), image.imageInfo.rotationDegrees, 1)

    // Binds the preview, the frame analysis and the picture capture once the camera provider is ready.
    private fun bind(future: ListenableFuture<*>, lensPosition: LensPosition, onFrame: (Frame) -> Unit, rotation: Int) {
        try {
            // The listener runs only after the future completes, so this does not block; a failed
            // future throws and lands in the catch.
            val provider = future.get() as ProcessCameraProvider
            // The resolution filters record the chosen sizes while the use cases are bound. If a
            // filter is given an empty list, its size stays 0x0.
            var previewResolution = Resolution(0, 0)
            var pictureResolution = Resolution(0, 0)
            val preview = Preview.Builder().setTargetRotation(rotation)
                .setResolutionSelector(selectorOf(previewSizeSelector) { previewResolution = it }).build()
            val textureView = TextureView(context)
            container.addView(textureView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The release callback frees the Surface once CameraX no longer uses it.
            preview.setSurfaceProvider(executor) { request ->
                val provide = { texture: SurfaceTexture ->
                    texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                    val surface = Surface(texture)
                    request.provideSurface(surface, executor) { surface.release() }
                }
                // The texture exists once the view is laid out; until then the request waits for it.
                textureView.surfaceTexture?.let(provide) ?: run {
                    textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = provide(texture)
                        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit
                        // Returning true lets the texture view release the SurfaceTexture itself.
                        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true
                        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
                    }
                }
            }
            // KEEP_ONLY_LATEST drops frames that arrive while analyze is still busy, so slow
            // analysis skips frames instead of queueing them.
            val analysis = ImageAnalysis.Builder().setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor, CameraXCameraControllerAnalyzer(onFrame, this))
            val capture = ImageCapture.Builder().setTargetRotation(rotation)
                .setResolutionSelector(selectorOf(pictureSizeSelector) { pictureResolution = it }).build()
            imageCapture = capture
            val selector = if (lensPosition == LensPosition.Front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            // Clears the use cases of an earlier start so that binding again, for example with the
            // other lens, does not conflict.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis, capture)
            parametersDeferred.complete(CameraParameters(previewResolution, pictureResolution, FocusMode.ContinuousFocusPicture))
            capabilitiesDeferred.complete(CameraCapabilities(listOf(FocusMode.ContinuousFocusPicture)))
        } catch (e: Exception) {
            // Any failure, from the provider or from binding, is reported and then passed to the
            // failure callback given to start.
            errorHandler.report(CameraXCameraController::class.java.simpleName, e.message, null, e)
            errorCallback?.invoke(e)
        }
    }

    // Hands the frame on in NV21 with its rotation; the image is closed once the frame is handed on.
    private fun analyze(onFrame: (Frame) -> Unit, image: ImageProxy) {
        // The pixels are copied into an array before onFrame, so the frame outlives the image. use
        // closes the image even when onFrame throws, and CameraX delivers no further frames while
        // one stays open.
        image.use {
            onFrame(Frame(Resolution(it.width, it.height), nv21Of(it), it.imageInfo.rotationDegrees, it.format))
        }
    }

    companion object {

        @JvmStatic
        fun getCapabilitiesDeferred(controller: CameraXCameraController): Deferred<CameraCapabilities> =
            controller.capabilitiesDeferred

        // The forwarder of the analyzer (key 0: function, controller, image) and of the provider's
        // listener (key 1: controller, future, lens position, frame function, scale type, rotation).
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
            // A key plus check of zero goes to analyze with args 0 to 2. Any other sum goes to
            // bind, which reads args 0 to 3 and 5.
            if (key + check == 0) {
                (args[1] as CameraXCameraController).analyze(args[0] as (Frame) -> Unit, args[2] as ImageProxy)
            } else {
                (args[0] as CameraXCameraController).bind(
                    args[1] as ListenableFuture<*>, args[2] as LensPosition, args[3] as (Frame) -> Unit, args[5] as Int
                )
            }
            return null
        }

        // Picks the size the selector chooses among the camera's sizes and tells it to [chosen].
        private fun selectorOf(sizeSelector: (Iterable<Resolution>) -> Resolution, chosen: (Resolution) -> Unit): ResolutionSelector =
            ResolutionSelector.Builder().setResolutionFilter { sizes, _ ->
                if (sizes.isEmpty()) {
                    // An empty list goes back unchanged, and chosen is not called.
                    sizes
                } else {
                    val resolution = sizeSelector(sizes.map { Resolution(it.width, it.height) })
                    chosen(resolution)
                    // The chosen size is moved first and the rest keep CameraX's order as
                    // fallbacks, because sortedBy is stable. A size not in the list leaves the
                    // order unchanged, but it is still recorded.
                    sizes.sortedBy { if (it.width == resolution.width && it.height == resolution.height) 0 else 1 }
                }
            }.build()

        // Copies the YUV_420_888 planes into NV21: the luma rows, then V and U interleaved.
        private fun nv21Of(image: ImageProxy): ByteArray {
            val width = image.width
            val height = image.height
            // For 640x480 this is 460,800 bytes.
            val out = ByteArray(width * height * 3 / 2)
            val yPlane = image.planes[0]
            var index = 0
            for (row in 0 until height) {
                for (column in 0 until width) {
                    // Stepping by rowStride and pixelStride skips row padding and interleaved
                    // bytes. Absolute get leaves the buffer's position unchanged.
                    out[index++] = yPlane.buffer.get(row * yPlane.rowStride + column * yPlane.pixelStride)
                }
            }
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]
            for (row in 0 until height / 2) {
                for (column in 0 until width / 2) {
                    // NV21 puts V before U in each pair.
                    out[index++] = vPlane.buffer.get(row * vPlane.rowStride + column * vPlane.pixelStride)
                    out[index++] = uPlane.buffer.get(row * uPlane.rowStride + column * uPlane.pixelStride)
                }
            }
            return out
        }
    }
}

package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraCapabilities
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.ScaleType
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.CaptureConfigHelper
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * The camera side of the capture screens: it starts the camera with the picture and preview sizes
 * that the capture configuration picks for the document (or selfie) and the screen's shape, hands
 * every preview frame to the image processor, whose notices go to the screen's [listener], keeps
 * the parameters and capabilities the camera reports (the picture resolution goes to the data
 * layer) and reports a camera failure to the listener.
 */
open class CameraViewModel internal constructor(
    private val cameraController: CameraController,
    private val imageProcessor: ImageProcessor,
    private val dataLayer: DataLayer,
    private val cameraSize: CameraSize,
    private val orientation: CameraOrientation,
    private val idSize: IdSize,
    private val aspectRatio: () -> Double,
    private val listener: ImageProcessorListener,
    identityLogger: IdentityLogger,
) {
    private val logger: ClassLogger by lazy(CameraViewModelLoggerProvider(identityLogger, this))

    /**
     * Built on the first start and not before, with its own logger provider.
     */
    private val captureConfig: CaptureConfigHelper by lazy(
        CameraViewModelHelperProvider(CameraViewModelLoggerProvider(identityLogger, this), this, identityLogger)
    )

    /** What the camera reported it uses, once it has started. */
    var parameters: CameraParameters? = null
        private set

    /** What the camera reported it can do, once it has started. */
    var capabilities: CameraCapabilities? = null
        private set

    /** Starts the camera, turned by [rotation] degrees, and the processing of its frames. */
    fun start(rotation: Int) {
        // Only a portrait orientation carries a lens; any other uses the back camera.
        val lens = (orientation as? CameraOrientation.Portrait)?.lensPosition ?: LensPosition.Back
        val isFrontCamera = lens == LensPosition.Front
        // The callbacks and the listener are in place before the camera starts, so its first
        // reports and frames are heard.
        cameraController.setParametersCallback(CameraViewModelParametersCallback(this))
        cameraController.setCapabilitiesCallback(CameraViewModelCapabilitiesCallback(this))
        // The listener is added before the processor starts, so its first notices reach the
        // screen.
        imageProcessor.addListener(listener)
        imageProcessor.start()
        cameraController.start(
            ScaleType.FILL,
            lens,
            rotation,
            firstIfNone(captureConfig.selector(isFrontCamera)),
            firstIfNone(captureConfig.fullscreenSelector(isFrontCamera)),
            CameraViewModelFrameCallback(this),
            CameraViewModelErrorCallback(this)
        )
    }

    /** Stops the processing of the camera's frames. */
    fun stop() {
        imageProcessor.stop()
        imageProcessor.removeListener(listener)
    }

    // The configuration's pick, or the camera's first size when none fits.
    private fun firstIfNone(selector: (Iterable<Resolution>) -> Resolution?): (Iterable<Resolution>) -> Resolution =
        { sizes -> selector(sizes) ?: sizes.first() }

    companion object {
        @JvmStatic
        fun updateCapabilities(model: CameraViewModel, capabilities: CameraCapabilities) {
            // Called from the camera's capabilities callback; null until then.
            model.capabilities = capabilities
            model.logger.verbose(capabilities)
        }

        @JvmStatic
        fun handleError(model: CameraViewModel, error: Exception) {
            // A failure is both logged and handed to the listener.
            model.logger.error(error, error.javaClass.simpleName)
            model.listener.onError(error)
        }

        @JvmStatic
        fun processFrame(model: CameraViewModel, frame: Frame) {
            model.imageProcessor.process(frame)
        }

        @JvmStatic
        internal fun newCaptureConfig(
            loggerProvider: () -> ClassLogger,
            model: CameraViewModel,
            logger: IdentityLogger
        ): CaptureConfigHelper {
            loggerProvider().verbose(model.cameraSize, model.orientation)
            // The aspect ratio is passed as a function, read each time the helper needs it.
            return CaptureConfigHelper(model.aspectRatio, model.cameraSize, model.orientation, model.idSize, logger)
        }

        @JvmStatic
        fun createLogger(logger: IdentityLogger, model: CameraViewModel): ClassLogger =
            logger.classLogger(model::class)

        @JvmStatic
        fun applyParameters(model: CameraViewModel, parameters: CameraParameters) {
            model.parameters = parameters
            // The data layer keeps the picture resolution as well as this model.
            model.dataLayer.setResolution(parameters.pictureResolution)
        }

        /** A failure that ends the processing: the listener hears that processing finished. */
        @JvmStatic
        fun notifyListener(model: CameraViewModel, listener: ImageProcessorListener) {
            model.logger.verbose(listener)
            listener.onFinished()
        }
    }
}

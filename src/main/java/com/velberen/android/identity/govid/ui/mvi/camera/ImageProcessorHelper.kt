package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageProcessorListener
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * Runs a capture screen's image processing: the screen's listener hears the processor, each camera
 * frame goes to the processor while capture is enabled, and the frame fingerprint (when the flow
 * has one) records while the processor runs.
 */
internal class ImageProcessorHelper(
    private val imageProcessor: ImageProcessor,
    private val lightLevel: () -> Int?,
    private val dataLayer: DataLayer,
    private val identityLogger: IdentityLogger,
) {
    private val logger: ClassLogger by lazy(ImageProcessorHelperLoggerProvider(this))

    /**
     * Null when the data layer has no fingerprint repo; every use below skips it then.
     */
    private val fingerprintRepo: ClientFingerprintRepo? by lazy(ImageProcessorHelperRepoProvider(dataLayer))

    /** The last frame handed on, which a capture takes. */
    var lastFrame: Frame? = null
        private set

    fun start(listener: ImageProcessorListener) {
        imageProcessor.addListener(listener)
        imageProcessor.start()
        // The fingerprint records only after the processor has started, and stops after it stops.
        fingerprintRepo?.startCapture()
    }

    fun stop(listener: ImageProcessorListener) {
        imageProcessor.stop()
        imageProcessor.removeListener(listener)
        fingerprintRepo?.stop()
    }

    fun process(frame: Frame) {
        // Kept even while capture is off, so a capture still has the newest frame.
        lastFrame = frame
        // Frames are not processed while the data layer's capture is off, e.g. under a dialog.
        if (dataLayer.isCaptureEnabled()) imageProcessor.process(frame)
    }

    /** The light level the screen's sensor gives. */
    fun lightLevel(): Int? = lightLevel.invoke()

    companion object {
        @JvmStatic
        fun createLogger(helper: ImageProcessorHelper): ClassLogger =
            helper.identityLogger.classLogger(ImageProcessorHelper::class)

        @JvmStatic
        fun createRepo(layer: DataLayer): ClientFingerprintRepo? =
            runCatching { layer.getFingerprintRepo() }.getOrNull()
    }
}

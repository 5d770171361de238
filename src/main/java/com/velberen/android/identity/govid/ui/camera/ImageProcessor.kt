package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.opencv.core.RotatedRect

/**
 * Copy frame data into [byte], allocating a new frame when it is missing or does not match
 */
fun Frame.copyFrame(byte: Frame?): Frame {
    var target = byte
    if (target == null
        || resolution.height != target.resolution.height
        || resolution.width != target.resolution.width
        || frameIndex != target.frameIndex
    ) {
        target = Frame(resolution, ByteArray(data.size), frameIndex, seedValue)
    }
    synchronized(target.data) {
        System.arraycopy(data, 0, target.data, 0, data.size)
    }
    return target
}

/**
 * Runs the camera's frames through one [FrameAnalyzer] off the main thread and relays what the
 * analyzer reports (feedback, detected rectangle, status, errors) and each frame's result to its
 * listeners. Frames arrive through [process] while it runs; a frame that comes while the previous
 * one is still analysed replaces the waiting one.
 */
class ImageProcessor internal constructor(
    private val frameAnalyzer: FrameAnalyzer,
    logger: IdentityLogger,
    private val dispatchers: IdentityDispatchers,
    private val scope: CoroutineScope,
) : ImageProcessorListener {

    private val identityLogger: IdentityLogger = logger

    internal val logger: ClassLogger by lazy(ImageProcessorExternalSyntheticLambda5(this))

    internal val listeners: MutableList<ImageProcessorListener> = CopyOnWriteArrayList()

    @Volatile
    internal var isRunning: Boolean = false
        private set

    private var channel: Channel<Frame>? = null
    private var job: Job? = null
    private var stepNumber = 0

    fun addListener(listener: ImageProcessorListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ImageProcessorListener) {
        listeners.remove(listener)
    }

    /** Starts taking frames; the analyzer reports to this processor, which tells the listeners. */
    fun start() {
        if (isRunning) return
        val frames = Channel<Frame>(Channel.CONFLATED)
        channel = frames
        stepNumber = 0
        isRunning = true
        frameAnalyzer.setListener(this)
        frameAnalyzer.setActive(true)
        job = scope.launch(dispatchers.defaultDispatcher) { runProcessing(frames) }
        onStarted()
    }

    /** Stops taking frames and ends the processing loop. */
    fun stop() {
        if (!isRunning) return
        isRunning = false
        channel?.close()
        channel = null
        job?.cancel()
        job = null
        frameAnalyzer.setActive(false)
        frameAnalyzer.reset()
        onFinished()
    }

    /** Hands a camera frame to the processing loop; the frame's bytes are copied first. */
    fun process(frame: Frame) {
        val frames = channel ?: return
        frames.trySend(frame.copyFrame(null))
    }

    /** Analyses one frame; false ends the loop (the processor was stopped). */
    suspend fun processFrame(frame: Frame): Boolean {
        if (!isRunning) return false
        if (frameAnalyzer.accepts(frame)) {
            val result = frameAnalyzer.analyze(frame.toBitmap(), stepNumber++)
            onAnalyzed(
                AnalyzerResult(
                    frame, result.processingTime, result.brightnessValue, result.focusValue,
                    result.lightData, result.contrastValue
                )
            )
        }
        return isRunning
    }

    /** A failure of the processing loop goes to the listeners as an error. */
    fun logCall(error: Throwable) {
        onError(error)
    }

    override fun onFeedback(feedback: ImageFeedback?) {
        if (feedback == null) return
        ImageProcessorListenerCallback(false, this, ImageProcessorExternalSyntheticLambda1(this, feedback)).run()
    }

    override fun onAnalyzed(frame: AnalyzerResult<Frame>?) {
        if (frame == null) return
        ImageProcessorListenerCallback(false, this, ImageProcessorExternalSyntheticLambda0(this, frame)).run()
    }

    override fun onFinished() {
        ImageProcessorListenerCallback(true, this, ImageProcessorExternalSyntheticLambda4(this)).run()
    }

    override fun onStarted() {
        ImageProcessorListenerCallback(true, this, ImageProcessorExternalSyntheticLambda7(this)).run()
    }

    override fun onError(error: Throwable?) {
        if (error == null) return
        ImageProcessorListenerCallback(true, this, ImageProcessorExternalSyntheticLambda2(this, error)).run()
    }

    override fun onStatusChanged(active: Boolean) {
        ImageProcessorListenerCallback(true, this, ImageProcessorExternalSyntheticLambda6(this, active)).run()
    }

    override fun onRectDetected(rect: RotatedRect) {
        ImageProcessorListenerCallback(false, this, ImageProcessorExternalSyntheticLambda3(this, rect)).run()
    }

    companion object {
        // The frame's NV21 bytes as an upright bitmap (the frame index holds the rotation).
        internal fun Frame.toBitmap(): Bitmap {
            val size = resolution
            val jpeg = ByteArrayOutputStream()
            BaseImageUtils.frameToYuvImage(this)
                .compressToJpeg(android.graphics.Rect(0, 0, size.width, size.height), 100, jpeg)
            val bitmap = BaseImageUtils.decodeBytes(jpeg.toByteArray()) as Bitmap
            if (frameIndex % 360 == 0) return bitmap
            val matrix = Matrix().apply { postRotate(frameIndex.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        @JvmStatic
        fun `notifyResult$lambda$4`(processor: ImageProcessor, result: AnalyzerResult<Frame>, listener: ImageProcessorListener) {
            listener.onAnalyzed(result)
        }

        @JvmStatic
        fun `notifyFeedback$lambda$3`(processor: ImageProcessor, feedback: ImageFeedback, listener: ImageProcessorListener) {
            listener.onFeedback(feedback)
        }

        @JvmStatic
        fun `notifyError$lambda$2`(processor: ImageProcessor, error: Throwable, listener: ImageProcessorListener) {
            listener.onError(error)
        }

        @JvmStatic
        fun `notifyRect$lambda$5`(processor: ImageProcessor, rect: RotatedRect, listener: ImageProcessorListener) {
            listener.onRectDetected(rect)
        }

        @JvmStatic
        fun `listenerStoppedNotifier$lambda$0`(processor: ImageProcessor, listener: ImageProcessorListener) {
            listener.onFinished()
        }

        @JvmStatic
        fun `log_delegate$lambda$16`(processor: ImageProcessor): ClassLogger =
            processor.identityLogger.classLogger(ImageProcessor::class)

        @JvmStatic
        fun `notifyEnabled$lambda$6`(processor: ImageProcessor, enabled: Boolean, listener: ImageProcessorListener) {
            listener.onStatusChanged(enabled)
        }

        @JvmStatic
        fun `listenerStartedNotifier$lambda$1`(processor: ImageProcessor, listener: ImageProcessorListener) {
            listener.onStarted()
        }
    }
}

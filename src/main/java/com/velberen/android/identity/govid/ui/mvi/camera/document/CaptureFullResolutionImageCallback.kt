/*
 * Runs one step of a document capture: when invoked with a Function0 and a continuation, it builds
 * a fresh instance through create, asks the view model's camera controller for a capture and
 * returns Unit without waiting. The captured image reaches handleCapture later through the
 * controller's callback. That callback checks the Function0, records how long the capture took,
 * and then either forwards the bitmap with both rects to DocCameraViewModel.startCapture or
 * reports a capture error. Log and error texts are produced at run time by decodeString, which
 * relies on decodeBytes and two methods resolved by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.ui.camera.ImageData
import com.velberen.android.identity.logging.extensions.ClassLogger
import decoder.Permuter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Suspend block that requests a full resolution capture and hands the resulting image to the view model.
 */
internal class CaptureFullResolutionImageCallback(
    private val isAutoCapturing: Boolean,
    private val viewModel: DocCameraViewModel,
    private val alignmentGuideRect: Rect,
    private val cameraPreviewRect: Rect,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the first argument given to create; invokeSuspend casts it to Function0, and
     * handleCapture treats a true result from it as a reason to drop the capture.
     */
    private var function: Any? = null

    /**
     * State of the suspend state machine; nothing in this class changes it, so invokeSuspend takes
     * the 0 branch unless other code sets it.
     */
    private var label = 0

    companion object {
        /**
         * Runs inside the controller's capture callback, so it may execute after invokeSuspend has
         * already returned.
         */
        private fun handleCapture(
            function: Function0<*>,
            viewModel: DocCameraViewModel,
            captureRequestStartTimestamp: Long,
            isAutoCapturing: Boolean,
            alignmentGuideRect: Rect,
            cameraPreviewRect: Rect,
            image: ImageData?
        ) {
            // On false, the time since the request is recorded first: a request started at 1000 ms
            // and answered at 1350 ms records 350. On true, it only logs, skipping both the timing
            // and the image.
            if (!(function.invoke() as Boolean)) {
                (DocCameraViewModel.fingerprintRepo(
                    arrayOf<Any?>(viewModel), 2133934624, -2133934616, System.currentTimeMillis().toInt()
                ) as ClientFingerprintRepo).recordCaptureTime(
                    System.currentTimeMillis() - captureRequestStartTimestamp
                )
                if (image != null) {
                    // The bitmap and both sample sizes come from the image, while the auto-capture
                    // flag and the two rects pass through unchanged from the constructor.
                    DocCameraViewModel.startCapture(
                        viewModel,
                        ImageData.bitmapOf(
                            arrayOf<Any?>(image), 1460295211, -1460295211, System.identityHashCode(image)
                        ) as Bitmap,
                        image.sampleSize,
                        image.inSampleSize,
                        isAutoCapturing,
                        alignmentGuideRect,
                        cameraPreviewRect
                    )
                } else {
                    // A null image means the controller returned nothing, so the failure is logged
                    // and then surfaced to the view model as a CaptureError.
                    val logger = DocCameraViewModel.loggerFor(viewModel)
                    val logMessage = decodeString(Process.getElapsedCpuTime().sign, charArrayOf()).intern()
                    ClassLogger.verbose(
                        arrayOf<Any?>(logger, logMessage, arrayOf<Any?>()),
                        981351141,
                        -981351139,
                        System.identityHashCode(logger)
                    )
                    val errorMessage = decodeString(SystemClock.elapsedRealtime().sign, charArrayOf()).intern()
                    viewModel.captureError(
                        DocCameraIntention.ViewModel.CaptureError(errorMessage)
                    )
                }
            } else {
                val logger = DocCameraViewModel.loggerFor(viewModel)
                val logMessage =
                    decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf()).intern()
                ClassLogger.verbose(
                    arrayOf<Any?>(logger, logMessage, arrayOf<Any?>()),
                    -926924458,
                    926924464,
                    System.identityHashCode(logger)
                )
            }
        }

        /**
         * Byte table read by decodeBytes, starting at index stateIndex * 3 + 4.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Combined with a second constant before permute, and also passed to the reflected char
         * method on every loop step.
         */
        private const val key = 3694737392355361797L

        /** Decodes an obfuscated string literal, resolving the helper methods through reflection. */
        private fun decodeString(seed: Int, data: CharArray): String {
            val permuter = Permuter()
            // The first four chars of the permuted array serve only as the XOR mask below and are
            // cut from the returned string.
            val decoded = Permuter.permute(key xor 0xfd7ea5f3076c89feUL.toLong(), data, seed)
            permuter.index = 4
            // For example, a permuted array of 10 chars yields a 6-char string built from indices
            // 4 to 9.
            while (permuter.index < decoded.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each char is XORed with one of the four leading chars, chosen by index % 4, then
                // passed with its offset from index 4 to the reflected method.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val charValue = try {
                    // The method is first looked up by a numeric id. Only when that returns null
                    // is it resolved from a class index, a method index, a marker char and a name
                    // from decodeBytes, taking three long parameters.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val classIndex = 25 - TextUtils.getCapsMode("", 0, 0)
                        val methodIndex = TextUtils.getOffsetAfter("", 0) + 1834
                        val marker = (ExpandableListView.getPackedPositionGroup(0L) + 38002).toChar()
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            classIndex, methodIndex, marker, 1668763518, false,
                            decodeBytes(first, second.toInt(), (second - 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the underlying error.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    // Nothing else in this loop changes permuter.index, so the loop moves forward
                    // only through what this call does with the permuter.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val classIndex = KeyEvent.keyCodeFromString("") + 31
                        val methodIndex = 436 - Color.argb(0, 0, 0, 0)
                        val marker = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31774).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            classIndex, methodIndex, marker, -2022676224, false,
                            decodeBytes(first, second.toInt(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val outputSize = decoded.size - 4
            return String(decoded, 4, outputSize)
        }

        /** Builds a reflective member name from the encoded byte table. */
        private fun decodeBytes(counter: Byte, seed: Int, stateIndex: Byte): String {
            val payload = encodedBytes
            // The output has counter * 3 + 1 bytes; for example, counter 1 gives length 3, writes
            // four bytes and reads three table entries.
            val length = counter * 3
            var index = stateIndex * 3 + 4
            var value = seed * 2 + 118
            val out = ByteArray(length + 1)
            var position = 0

            while (true) {
                // Each byte is written before the end check, so the first byte is always seed * 2
                // + 118, and each later byte subtracts the next table entry from the running
                // value.
                out[position] = value.toByte()
                if (position == length) {
                    // ISO-8859-1 maps each byte to one char, so the string has exactly length + 1
                    // chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -payload[index]
                index++
            }
        }
    }

    /**
     * Each call builds a new instance through create, so the captured value and continuation
     * belong to that run, then starts it with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CaptureFullResolutionImageCallback).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the resume carried a failure, before any capture is requested.
                result.throwOnFailure()
                val function = this.function as Function0<*>
                if (!isAutoCapturing) {
                    DocCameraViewModel.cameraController(viewModel)
                }
                // Taken before takeCapture, so the recorded duration covers the whole request up
                // to the callback.
                val captureRequestStartTimestamp = System.currentTimeMillis()
                DocCameraViewModel.cameraController(viewModel).takeCapture { image: ImageData? ->
                    handleCapture(
                        function,
                        viewModel,
                        captureRequestStartTimestamp,
                        isAutoCapturing,
                        alignmentGuideRect,
                        cameraPreviewRect,
                        image
                    )
                }

                // There is no suspension point here: the capture result is handled only by the
                // callback, never by resuming this coroutine.
                return Unit
            }
            else -> {
                // Any label other than 0 is an invalid resume. The seed is 1 minus the sign of the
                // minimum volume: a positive volume gives 0 and zero gives 1.
                val minVolume = AudioTrack.getMinVolume()
                val componentError = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                throw IllegalStateException(decodeString(componentError, charArrayOf()).intern())
            }
        }
    }

    /**
     * Copies the constructor values into a new instance and stores value in function; value must
     * be a Function0, or the cast in invokeSuspend fails.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val callback = CaptureFullResolutionImageCallback(
            isAutoCapturing,
            viewModel,
            alignmentGuideRect,
            cameraPreviewRect,
            completion as Continuation<Any?>
        )
        callback.function = value
        return callback as Continuation<Unit>
    }
}

/*
 * Base analyzer for camera images: `Bitmap`s and `Frame`s are converted to OpenCV `Mat`s and sent
 * through one locked `processImage` step to the subclass's `analyzeFrame`. A lock and a stopped
 * flag order that analysis against `stop()`, which releases the class's reusable native `Mat`
 * buffers. After stop, inputs skip analysis, an error is reported, and `analyzeValue` produces the
 * result instead. Luminance and contrast helpers read their figures from those reused buffers. The
 * async benchmark helpers time work as children of the scope given to the constructor, and message
 * text is rebuilt at runtime by the companion's reflective decoder.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import org.opencv.core.Core
import org.opencv.core.CvException
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.imgproc.Imgproc
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.createLogger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/** A base class for examining frames from the camera.
 */
internal abstract class BaseFrameAnalyzer(
    private val scope: CoroutineScope,
    private val feedbackHelper: FeedbackHelper,
    private val lightDetector: LightDetector,
    val imageUtils: OpenCvImageUtils,
    val errorHandler: ErrorHandler,
    identityLogger: IdentityLogger
) : FrameAnalyzer, CoroutineScope {
    /**
     * Created from the runtime class (`this::class`), so each subclass logs under its own class
     * rather than this base class.
     */
    private val logger: ClassLogger = identityLogger.createLogger(this::class)

    /**
     * Runs inside `runBlocking` while `processImage` holds the lock. The two number slots depend
     * on the caller: `analyze` passes bitmap width and density, while `isFrameValid` passes the
     * frame data size and the frame index.
     */
    abstract suspend fun <T> analyzeFrame(
        bitmap: Mat,
        src: T,
        scaledDensity: Double,
        cutSize: Int
    ): AnalyzerResult<out T>

    /**
     * Used only after `stop()`, with the raw source in place of analysis; its result goes straight
     * back to the caller.
     */
    abstract fun <T> analyzeValue(value: T): AnalyzerResult<T>

    /**
     * Read and written only under `lock`. It is set in `stop()` and never cleared, so every later
     * `processImage` call takes the pass-through branch.
     */
    private var cameraStopped = false

    /**
     * Shared by `processImage` and `stop()`, so native buffers are not released while an analysis
     * is running.
     */
    private val lock = Any()
    /**
     * These six buffers are reused across calls rather than allocated per frame, and `close()`
     * releases them all.
     */
    private val spareMat: Mat = Mat()
    private val matA: MatOfDouble = MatOfDouble()
    private val matB: MatOfDouble = MatOfDouble()
    /**
     * The `calculateContrast` parameter has the same name and shadows this field there, so that
     * method reaches the field only through `this.quality`.
     */
    private val quality: Mat = Mat()
    private val gradX: MatOfDouble = MatOfDouble()
    private val gradY: MatOfDouble = MatOfDouble()

    /**
     * Delegates to the constructor scope, so the `async` calls in the benchmark helpers start
     * children of that scope and are cancelled with it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Fills `gradX` and `gradY` through the `Core` call, then reads channel 0 of element (0,0)
     * from each. For example, 63.75 in `gradY` and 51.0 in `gradX` give luminance 0.5 and chroma
     * 0.2.
     */
    fun analyzeLuminance(frame: Mat): ImageLuminance {
        Core.a(arrayOf<Any>(frame, gradX, gradY), -857157364, 857157365, System.currentTimeMillis().toInt())
        val luminance = gradY[0, 0][0] / 127.5
        val chroma = gradX[0, 0][0] / 255.0
        return ImageLuminance(luminance, chroma)
    }

    /**
     * Two steps: the first call fills the field `this.quality` from the argument, and the second
     * fills `matA` and `matB` from that field. The result is the square of channel 0 of `matB`'s
     * element (0,0), so 12.0 yields 144.0.
     */
    fun calculateContrast(quality: Mat): Double {
        try {
            Imgproc.a(arrayOf<Any>(quality, this.quality), -2014306666, 2014306680, System.currentTimeMillis().toInt())
        } catch (coe: CvException) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val prefix = decodeString(
                1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                charArrayOf(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                false,
                100 - Color.red(0)
            ).intern()
            // The input `Mat`'s string form is appended to the rebuilt prefix so the report
            // carries the failing image's description.
            val details = prefix + quality
            errorHandler.reportDefault(
                decodeString(
                    TextUtils.indexOf("", '0', 0, 0) + 5,
                    charArrayOf(),
                    TextUtils.indexOf("", '0') + 17,
                    true,
                    MotionEvent.axisFromString("") + 120
                ).intern(),
                details = details,
                throwable = coe
            )
            // A failed first step reports the error and yields 0.0 instead of throwing, and the
            // second step is never reached.
            return 0.0
        }
        Core.a(arrayOf<Any>(this.quality, matA, matB), -857157364, 857157365, System.currentTimeMillis().toInt())
        val value: Double = matB[0, 0][0]
        return value * value
    }

    /**
     * Measures wall-clock milliseconds around `block` inside a child coroutine. A start at 1000
     * and end at 1040 yields (40, result). An exception from `block` surfaces when the `Deferred`
     * is awaited.
     */
    fun <O> asyncBenchmark(block: () -> O): Deferred<Pair<Long, O>> = async {
        val time = System.currentTimeMillis()
        val result = block()
        System.currentTimeMillis() - time to result
    }

    /**
     * The reported time is the input's own recorded time plus this coroutine's elapsed time, which
     * includes the wait in `await`. An input reporting 40 ms, a 30 ms wait and a 10 ms transform
     * yield 80.
     */
    public fun <I, O> asyncBenchmarkWithInput(input: Deferred<Pair<Long, I>>, transform: (I) -> O): Deferred<Pair<Long, O>> =
        async {
            val startTime = System.currentTimeMillis()
            val result = input.await()
            val str = transform(result.second)
            val timeDelta = System.currentTimeMillis()
            result.first + (timeDelta - startTime) to str
        }

    /**
     * Taking the lock lets an in-flight `processImage` finish before buffers are released. The
     * flag is set before `close()`, so later callers see it once they get the lock.
     */
    public final override fun stop() {
        synchronized(lock) {
            cameraStopped = true
            close()
        }
    }

    /**
     * Runs under `lock` when called from `stop()`. An override that does not call this one leaves
     * the six buffers unreleased.
     */
    open fun close() {
        spareMat.release()
        matA.release()
        matB.release()
        quality.release()
        gradX.release()
        gradY.release()
    }

    /**
     * Its only effect is to hand the listener to `feedbackHelper`.
     */
    public override fun rectDetectionStopped(listener: ImageProcessorListener) {
        feedbackHelper.setListener(listener)
    }

    public final override fun setRectDetectionEnabled(enabled: Boolean) {
        feedbackHelper.setRectDetectionEnabled(enabled)
    }

    /**
     * The data size and frame index fill the `scaledDensity` and `cutSize` slots. The `!!` throws
     * `NullPointerException` if the frame cannot be converted, and `feedbackHelper` then judges
     * the analysis result.
     */
    public final override fun isFrameValid(frame: Frame): Boolean {
        return feedbackHelper.isFrameValid(processImage(imageUtils.frameToMat(frame)!!, frame, frame.getData().size, frame.frameIndex))
    }

    /**
     * Releases only `feedbackHelper`; it neither sets the stopped flag nor frees the buffers,
     * which `stop()` does.
     */
    public final override fun onStop() {
        feedbackHelper.release()
    }

    /**
     * The width goes into the `scaledDensity` slot and the density into `cutSize`: a 1080-wide
     * bitmap at density 3 reaches `analyzeFrame` as (mat, bitmap, 1080.0, 3).
     */
    public final override fun analyze(bitmap: Bitmap, scaledDensity: Int): AnalyzerResult<Bitmap> {
        return processImage(imageUtils.convertBitmapToMat(bitmap, scaledDensity)!!, bitmap, bitmap.width, scaledDensity)
    }

    /**
     * Delegates entirely to `lightDetector`.
     */
    public fun getLightData(): LightData = lightDetector.decodeFromTable()

    /**
     * `runBlocking` blocks the calling thread until the suspending `analyzeFrame` completes, and
     * the lock stays held throughout, so `stop()` and other callers wait. The cast narrows
     * `AnalyzerResult<out T>` to `AnalyzerResult<T>` without a check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> processImage(bitmap: Mat, src: T, scaledDensity: Int, cutSize: Int): AnalyzerResult<T> {
        synchronized(lock) {
            val result: AnalyzerResult<T>
            if (!cameraStopped) {
                result = runBlocking {
                    analyzeFrame(bitmap, src, scaledDensity.toDouble(), cutSize)
                } as AnalyzerResult<T>
            } else {
                // Once stopped, the input is reported and passed through without analysis.
                logger.debug(
                    decodeString(
                        View.MeasureSpec.getSize(0) + 38,
                        charArrayOf(),
                        55 - Drawable.resolveOpacity(0, 0),
                        true,
                        KeyEvent.getModifierMetaStateMask().toByte() + 114
                    ).intern()
                )
                // The reported text depends on whether the source is a `Frame`, so `Frame` and
                // `Bitmap` inputs report differently.
                val message = if (src is Frame) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    decodeString(
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4,
                        charArrayOf(),
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 26,
                        true,
                        MotionEvent.axisFromString("") + 118
                    ).intern()
                } else {
                    decodeString(
                        28 - Color.argb(0, 0, 0, 0),
                        charArrayOf(),
                        27 - TextUtils.indexOf("", '0', 0, 0),
                        true,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 118
                    ).intern()
                }
                // Reported on every call made after stop, not just the first.
                errorHandler.reportDefault(message)
                result = analyzeValue(src)
            }
            return result
        }
    }

    /**
     * Holds the two scaled figures produced by `analyzeLuminance`.
     */
    data class ImageLuminance(val luminance: Double, val chroma: Double)

    private companion object {
        /**
         * Passed as the second argument to the per-character reflective method in `decodeString`.
         */
        private const val CIPHER_KEY = 1474948445
        private val NAME_BYTES = byteArrayOf()

        /** Rebuilds a string literal that is stored in encoded form. */
        private fun decodeString(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, shift: Int): String {
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val decoded = try {
                    // The method is fetched from the cache by id, loaded on a miss, and invoked
                    // statically with a null receiver.
                    var method = MethodCache.lookup(492690937)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.load(
                            TextUtils.lastIndexOf("", '0') + 69,
                            1150 - View.resolveSize(0, 0),
                            (41096 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            -107704919,
                            false,
                            cipherMethodName(b, b1.toShort(), b1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause of a reflective failure, so callers see the
                    // invoked method's own exception rather than the wrapper.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                            TextUtils.indexOf("", '0', 0) + 2065,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 20751).toChar(),
                            -108810886,
                            false,
                            cipherMethodName(b, b1.toShort(), b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation: the chars from index `rotation` onward move to the front.
            // With length 5 and rotation 2, "abcde" becomes "cdeab". A rotation above the length
            // makes `arraycopy` throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Builds the mirror image, so "cdeab" becomes "baedc". As above, `state.index`
            // advances only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.lookup(491453738)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(
                                33 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                TextUtils.indexOf("", '0') + 2065,
                                (20751 - (Process.myPid() shr 22)).toChar(),
                                -108810886,
                                false,
                                cipherMethodName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /** Builds the name of a decoding method from the stored name bytes. */
        private fun cipherMethodName(b: Byte, s: Short, b1: Byte): String {
            // Produces `b1*4+1` bytes: the first is `114 - 2*b`, and each later byte adds the next
            // `NAME_BYTES` entry, read from index `s*2+4`. With `b1` of 1, five bytes are produced
            // and four entries are read. `String(bytes, 0)` turns each byte into a char with a
            // zero high byte.
            val last = b1 * 4
            val source = NAME_BYTES
            var sourceIndex = s * 2 + 4
            var value = 114 - b * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val next = source[sourceIndex]
                i++
                sourceIndex++
                value += next
            }
        }
    }
}

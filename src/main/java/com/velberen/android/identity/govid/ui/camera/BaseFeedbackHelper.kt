/*
 * Decides, frame by frame, whether a camera analysis result is reported to an
 * ImageProcessorListener as a finished capture, as on-screen feedback, or as a status change.
 * isFrameValid reads the motion detector and feeds each result into the frame-history analyzer,
 * then throttles listener calls with shortTimeout. It also measures a main timeout window from
 * frameStartTime. Subclasses supply the timeouts and pick the feedback shown. stopFeedback,
 * clearFeedback and setDetectionEnabled reset the shared detector, history and timer fields
 * between attempts, and each step writes a verbose log line whose text comes from decodeString.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import org.opencv.core.RotatedRect
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.IntBox

/**
 * Holds the per-attempt state that isFrameValid reads and the reset methods clear; the motion
 * detector and history analyzer are shared with those resets, so their state spans calls.
 */
internal abstract class BaseFeedbackHelper(
        private val motionDetector: MotionDetector,
        private val frameResultHistoryAnalyzer: FrameResultHistoryAnalyzer,
        private val analyticsHandler: IdentityAnalyticsHandler,
        logger: IdentityLogger
) : FeedbackHelper {

    companion object {
        private val keyBytes: ByteArray = byteArrayOf()

        private var decodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the second reflective call on every character in decodeString; it is
         * never reassigned in the shown code.
         */
        private var seedValue: Long = -5609023496233683379L

        /**
         * Builds a lookup name from [keyBytes], one byte per step.
         */
        private fun decodeName(seed: Short, position: Int, length: Byte): String {
            // The result has length * 4 + 1 characters: the first comes from seed * 52 + 65, and
            // each later one adds the next byte of keyBytes, read from index position * 2 + 4
            // onward, to a running Int total.
            val last = length * 4
            val source = keyBytes
            var value = seed * 52 + 65
            var cursor = position * 2 + 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Only the low 8 bits of each accumulated value survive the toByte conversion,
                    // so each character falls in 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value += source[cursor++]
            }
        }

        /**
         * Decodes [length] characters of [decodedChars] starting at [offset] through reflectively
         * resolved helpers and stores the result in the first slot of [output].
         */
        private fun decodeString(key: Char, length: Int, offset: Int, output: Array<String?>) {
            // index is an IntBox rather than a local Int so the third reflective call can change
            // index.value; that call is the only thing in either loop that can make the loop end.
            val index = IntBox()
            val decoded = LongArray(length)
            index.value = 0

            while (index.value < length) {
                val position = index.value
                val encoded = decodedChars[offset + position]
                // Each lookup is first requested by a single id; only when that returns null is it
                // built with the longer argument list, which also reads keyBytes through
                // decodeName.
                val charValue = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (lookup == null) {
                        val resolveLength = Process.getGidForName("") + 31
                        val resolveOffset = 770 - KeyEvent.getModifierMetaStateMask().toByte()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val resolveKey = (38418 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                        val first = keyBytes[3]
                        val second = (first - 1).toByte()
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(resolveLength, resolveOffset, resolveKey,
                                -1012313643, false, decodeName(first.toShort(), second.toInt(), second),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (lookup as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions from the target in an
                    // InvocationTargetException, so rethrowing the cause surfaces the target's own
                    // exception.
                    throw e.cause ?: e
                }

                // Mixes the per-character value with its position, seedValue and the caller's key
                // into the Long kept for that slot.
                val mixedValue = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(32 - TextUtils.indexOf("", ""),
                                192 - Drawable.resolveOpacity(0, 0),
                                (Gravity.getAbsoluteGravity(0, 0) + 65160).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (lookup as Method).invoke(null, charValue, position.toLong(), seedValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixedValue

                try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (lookup == null) {
                        val resolveLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 17
                        val resolveOffset = Color.alpha(0) + 2183
                        val maxVolume = AudioTrack.getMaxVolume()
                        val resolveKey = (32850 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        val seed = (keyBytes[3] - 1).toByte()
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(resolveLength, resolveOffset, resolveKey,
                                1853807807, false, decodeName(seed.toShort(), seed.toInt(), seed),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (lookup as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass turns each stored Long into a character, keeping only its low 16
            // bits through toInt().toChar().
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = decoded[index.value].toInt().toChar()
                try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (lookup == null) {
                        val resolveLength = 17 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val resolveOffset = 2183 - TextUtils.getOffsetBefore("", 0)
                        val resolveKey = (TextUtils.indexOf("", "", 0, 0) + 32849).toChar()
                        val seed = (keyBytes[3] - 1).toByte()
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(resolveLength, resolveOffset, resolveKey,
                                1853807807, false, decodeName(seed.toShort(), seed.toInt(), seed),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (lookup as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The caller passes a one-slot array and reads slot 0 after the call; every caller in
            // this class interns the text and logs it.
            output[0] = String(chars)
        }
    }

    /**
     * Set only through setListener; while it is null, the throttling and timing state still update
     * but no callbacks fire.
     */
    private var listener: ImageProcessorListener? = null

    /**
     * Set once the main timeout runs out on an invalid frame. From then on, later invalid frames
     * go back to the feedback branch until stopFeedback clears it.
     */
    private var isActive: Boolean = false

    private var lastValid: Boolean = false

    private var lastRect: RotatedRect? = null

    /**
     * Start of the main timeout window in wall-clock milliseconds; a value of zero or less counts
     * as still inside the window.
     */
    @JvmField
    var frameStartTime: Long = 0L

    /**
     * Wall-clock time of the last listener notification; setting it to 0 lets the next eligible
     * frame notify at once.
     */
    @JvmField
    var lastListenerTime: Long = 0L

    /**
     * Length in milliseconds of the window during which invalid frames produce feedback instead of
     * a status change.
     */
    abstract val mainTimeout: Long

    /**
     * This feedback helper's max hold time
     */
    abstract fun getSecondaryTimeout(): Long

    /**
     * Called with the current motion flag and with whether corners were found in the frame.
     */
    abstract fun selectFeedback(hasMotion: Boolean, isFeedbackBloomed: Boolean): ImageFeedback

    /**
     * When true, a valid history reports only while the history analyzer is running.
     */
    abstract fun hasBlockingIssue(): Boolean

    /**
     * Lazy so the logger is created for the runtime subclass on first use rather than during
     * construction.
     */
    private val classLogger: Lazy<ClassLogger> = lazy { logger.classLogger(this::class) }

    /**
     * Minimum gap in milliseconds between two listener notifications; a frame arriving sooner is
     * only logged.
     */
    abstract val shortTimeout: Long

    /**
     * Private accessor for the logger
     */
    private val logger: ClassLogger
        get() { return classLogger.value }

    /**
     * Makes sure at least getSecondaryTimeout() ms of the main window remain. With mainTimeout
     * 10000, secondary 3000 and 8000 ms elapsed, remaining is 2000, so frameStartTime moves to now
     * - 7000, leaving 3000.
     */
    private fun checkInterval() {
        val currentTime = System.currentTimeMillis()
        if (mainTimeout - (currentTime - frameStartTime) >= getSecondaryTimeout()) {
            return
        }
        val message = arrayOfNulls<String>(1)
        decodeString(View.resolveSizeAndState(0, 0, 0).toChar(), Drawable.resolveOpacity(0, 0) + 28, Color.alpha(0), message)
        logger.verbose(message[0]!!.intern())
        frameStartTime = getSecondaryTimeout() + (currentTime - mainTimeout)
        analyticsHandler.track(AnalyticConstants.AutoCaptureTimer.Page.trackingEvent())
    }

    /**
     * Resets detection history and motion without touching the timeout window or throttle
     * timestamps.
     */
    final override fun clearFeedback() {
        val message = arrayOfNulls<String>(1)
        decodeString((54464 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                5 - TextUtils.lastIndexOf("", '0'), 223 - (ViewConfiguration.getTapTimeout() shr 16), message)
        logger.verbose(message[0]!!.intern())
        motionDetector.reset()
        frameResultHistoryAnalyzer.clear()
    }

    /** Feedback runs while detection is on; turning it off stops the motion sensor and starts over. */
    override fun setFeedbackEnabled(enabled: Boolean) = setDetectionEnabled(enabled)

    /**
     * Enabling only resets motion, while disabling goes through stopFeedback(false), which also
     * restarts the timeout window.
     */
    open fun setDetectionEnabled(enabled: Boolean) {
        if (enabled) motionDetector.reset() else stopFeedback(false)
    }

    /**
     * With restart true the current window is kept but extended through checkInterval; otherwise a
     * new window starts now and throttling is cleared.
     */
    fun stopFeedback(restart: Boolean) {
        val message = arrayOfNulls<String>(1)
        decodeString(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1549).toChar(),
                KeyEvent.normalizeMetaState(0) + 7, (ViewConfiguration.getEdgeSlop() shr 16) + 216, message)
        logger.verbose(message[0]!!.intern())
        // Clearing lastRect makes the next detected rectangle count as a change and reach
        // onRectDetected again.
        lastValid = false
        lastRect = null
        frameResultHistoryAnalyzer.clear()
        motionDetector.stop()
        isActive = false
        when (restart) {
            true -> {
                checkInterval()
            }
            else -> {
                frameStartTime = System.currentTimeMillis()
                lastListenerTime = 0
            }
        }
    }

    /**
     * Returns false only when a listener notification happened for this frame, and true when the
     * frame was shown as feedback or the notification was throttled.
     */
    override fun isFrameValid(result: AnalyzerResult<Frame>): Boolean {
        val moving = motionDetector.isMoving
        val historyValid = frameResultHistoryAnalyzer.addFrame(result)

        // onRectDetected fires only when the rectangle differs from the previous one, and never
        // for a null one.
        val newRect = result.getCorners()?.rect
        if (newRect != lastRect) {
            lastRect = newRect
            newRect?.let { listener?.onRectDetected(it) }
        }

        if (moving != lastValid) {
            lastValid = moving
        }

        var notified = false
        // Only when the history accepts the frame and nothing blocks it (or the analyzer is still
        // running) does the frame count as a capture candidate.
        if (historyValid && (!hasBlockingIssue() || frameResultHistoryAnalyzer.isRunning)) {
            synchronized(this) {
                // Locking this keeps the read and update of lastListenerTime together across
                // threads. With shortTimeout 500, a last call at 1000 and now 1400, the frame is
                // skipped.
                if (System.currentTimeMillis() - lastListenerTime > shortTimeout) {
                    lastListenerTime = System.currentTimeMillis()
                    listener?.let {
                        val message = arrayOfNulls<String>(1)
                        decodeString((-16719190 - Color.rgb(0, 0, 0)).toChar(), 42 - TextUtils.indexOf("", "", 0),
                                Color.alpha(0) + 28, message)
                        logger.verbose(message[0]!!.intern())
                        // processResult runs before onAnalyzed so a subclass can change the result
                        // that the listener receives.
                        it.onAnalyzed(processResult(result))
                        it.onFinished()
                    }
                    notified = true
                } else {
                    val message = arrayOfNulls<String>(1)
                    decodeString((45463 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            54 - (ViewConfiguration.getDoubleTapTimeout() shr 16), TextUtils.indexOf("", "") + 70, message)
                    logger.verbose(message[0]!!.intern())
                }
            }
        } else {
            // Feedback continues while the analyzer runs, after the timeout has already fired,
            // before a window has started, or while the window is still open.
            if (frameResultHistoryAnalyzer.isRunning || isActive || frameStartTime <= 0L
                    || System.currentTimeMillis() - frameStartTime < mainTimeout) {
                val message = arrayOfNulls<String>(1)
                decodeString((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 72, TextUtils.indexOf("", '0') + 145, message)
                logger.debug(message[0]!!.intern(), moving, result.getCorners(), historyValid)
                listener?.let { listener -> listener.onFeedback(selectFeedback(moving, result.getCorners() != null)) }
                return true
            }

            // Past the main window with no valid frame, the helper switches to the timed-out state
            // and reports a false status at most once per shortTimeout.
            isActive = true
            val threadTime = SystemClock.currentThreadTimeMillis()
            val message = arrayOfNulls<String>(1)
            decodeString(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 45885).toChar(),
                    19 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0, 0) + 125, message)
            logger.verbose(message[0]!!.intern())

            synchronized(this) {
                if (System.currentTimeMillis() - lastListenerTime > shortTimeout) {
                    lastListenerTime = System.currentTimeMillis()
                    listener?.let { listener -> listener.onStatusChanged(false) }
                    notified = true
                } else {
                    val elapsedThreadTime = SystemClock.currentThreadTimeMillis()
                    val skipMessage = arrayOfNulls<String>(1)
                    decodeString((45465 - (if (elapsedThreadTime < -1L) -1 else if (elapsedThreadTime == -1L) 0 else 1)).toChar(),
                            54 - (ViewConfiguration.getLongPressTimeout() shr 16), 70 - Color.argb(0, 0, 0, 0), skipMessage)
                    logger.verbose(skipMessage[0]!!.intern())
                }
            }
        }
        // notified stays false when the listener was throttled, so the caller gets true in that
        // case too.
        return !notified
    }

    final override fun setListener(listener: ImageProcessorListener) {
        this.listener = listener
    }

    /**
     * Returns the result unchanged by default; subclasses may override it to adjust what
     * onAnalyzed gets.
     */
    open fun processResult(result: AnalyzerResult<Frame>) = run {
        result
    }
}

/*
 * Tracks per-frame quality results and steps a three-level sensitivity setting, which picks the
 * ProcessingParams that callers read through count, threshold, limit and statusSensitivity. For
 * each frame, callers first run classifyTilt, which sets currentStatus, and classifyRange or
 * classifyCount, which set lastStatus. They then call update, which compares the two statuses and
 * moves currentSensitivity through the private adjust methods. adjustment remembers the direction
 * of the last real change, so GOOD frames keep stepping that way. The toString methods build debug
 * text from labels decoded at run time through reflectively resolved steps.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import decoder.CharCursor
import decoder.KeyedCursor
import decoder.MethodCache
import java.lang.reflect.Method

/**
 * One instance keeps state across frames, and update reads only the stored statuses, so a frame's
 * classify calls must come before its update call.
 */
class AlgorithmTuner {
    interface OnUpdateListener

    /**
     * Counts consecutive update calls that saw TOO_HIGH, and any other update resets it to 0. For
     * example, frames 1 and 2 only count, while frame 3 and each later one lowers sensitivity.
     */
    private var counter = 0
    private val listener: OnUpdateListener? = null
    /**
     * Only classifyTilt sets this.
     */
    private var currentStatus = Status.GOOD
    /**
     * classifyRange and classifyCount both set this, so it holds the result of whichever ran last.
     */
    private var lastStatus = currentStatus
    private var currentSensitivity: Sensitivity = defaultSensitivity
    /**
     * Direction of the last sensitivity change. It changes only when the level actually moves, and
     * adjustSensitivityUp follows it on GOOD frames.
     */
    private var adjustment = defaultAdjustment
    /**
     * Holds entries for LOW, MEDIUM and HIGH. currentParams reads it with !!, so a level without
     * an entry would throw.
     */
    private val params: HashMap<Sensitivity, ProcessingParams> = HashMap<Sensitivity, ProcessingParams>()
    /**
     * Immutable numbers for one sensitivity level: count and threshold, plus a minValue to
     * maxValue range exposed as statusSensitivity and limit.
     */
    class ProcessingParams(count: Int, minValue: Double, maxValue: Double, threshold: Int) {
        val count: Int
        val threshold: Int
        val minValue: Double
        val maxValue: Double
        override fun toString(): String {
            // Output order is a decoded label, count, a label, minValue,maxValue, a label,
            // threshold, then ')'. Each label's shift comes from a platform call.
            val maxVolume = AudioTrack.getMaxVolume()
            val shift = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decode(shift, charArrayOf(), out)
            // intern returns the pooled copy, so repeated calls share one String instance per
            // label.
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(count)
            val shift1 = ViewConfiguration.getPressedStateDuration() shr 16
            val out1 = arrayOfNulls<Any>(1)
            decode(shift1, charArrayOf(), out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(minValue)
                .append(',').append(maxValue)
            val shift2 = View.getDefaultSize(0, 0)
            val out2 = arrayOfNulls<Any>(1)
            decode(shift2, charArrayOf(), out2)
            return builder1.append((out2[0] as String).intern()).append(threshold).append(')').toString()
        }

        init {
            this.count = count
            this.minValue = minValue
            this.maxValue = maxValue
            this.threshold = threshold
        }

        companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * Used both in the expansion below and as the third argument of every per-character
             * step.
             */
            private const val KEY = -4180905603079780578L

            // Decodes an encoded string into out[0]; each character goes through a reflectively resolved step.
            private fun decode(shift: Int, data: CharArray, out: Array<Any?>) {
                val cursor = KeyedCursor()
                val chars = KeyedCursor.expand(KEY xor 0xfd7ea5f3076c89feuL.toLong(), data, shift)
                // The first four expanded chars form a key block: each later char is XORed with
                // chars[index % 4], and the final String leaves the block out.
                cursor.index = 4
                // The body never increments cursor.index itself, so the loop ends only if the
                // cursor step invoked below moves it forward.
                while (cursor.index < chars.size) {
                    // Position within the output, which is 0 for the first char after the key
                    // block.
                    cursor.offset = cursor.index - 4
                    val index = cursor.index
                    // For example, the char at index 6 is XORed with chars[2].
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val key = KEY
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = offset
                        args[0] = mixed
                        // When lookup yields null, resolve is asked for a method taking three
                        // longs, named by buildName.
                        var method = MethodCache.lookup(-2017583314)
                        if (method == null) {
                            val first = 25 - TextUtils.indexOf("", "", 0)
                            val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1834
                            val length = PointF.length(0.0f, 0.0f)
                            val tag = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 38002).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodCache.resolve(
                                first, second, tag, 1668763518, false,
                                buildName(b, b1, (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        // A null receiver means the step is static, and its Char result overwrites
                        // the char in place.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a step's own exception as the cause, so the cause is
                        // rethrown. A failure with no cause, such as a failed cast, is rethrown
                        // unchanged.
                        throw e.cause ?: e
                    }
                    chars[index] = charValue
                    try {
                        // The same cursor goes in as both arguments; this call is the only thing
                        // in the loop that can change the cursor's state.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(1673083216)
                        if (method == null) {
                            val first = 31 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = Color.rgb(0, 0, 0) + 16777652
                            val tag = (Color.blue(0) + 31774).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodCache.resolve(
                                first, second, tag, -2022676224, false,
                                buildName(b, b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Needs at least four chars; with fewer, the count is negative and the String
                // constructor throws.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds the name of a reflectively called decoding step from NAME_BYTES.
            private fun buildName(start: Byte, size: Byte, seed: Int): String {
                // Writes length = 1 - size*2 bytes. The first is seed*2+118 truncated to a byte,
                // and each later one adds NAME_BYTES at index start+5, start+6 and so on to the
                // running value.
                var value = seed * 2 + 118
                val length = 1 - size * 2
                var index = start + 4
                val bytes = NAME_BYTES
                val result = ByteArray(length)
                var pos: Int
                if (bytes == null) {
                    pos = 0
                    value = index + value
                } else {
                    pos = 0
                }
                while (true) {
                    val next = pos + 1
                    index++
                    result[pos] = value.toByte()
                    if (next == length) {
                        // With the hibyte constructor, each char is the unsigned byte value with a
                        // zero high byte.
                        return java.lang.String(result, 0).toString()
                    }
                    val step = bytes[index]
                    pos = next
                    value += step
                }
            }
        }
    }

    init {
        // For example, moving from MEDIUM to HIGH drops count from 9 to 7, threshold from 90 to 68
        // and limit from 200 to 100.
        params[Sensitivity.LOW] = ProcessingParams(9, 120.0, 260.0, 125)
        params[Sensitivity.MEDIUM] = ProcessingParams(9, 50.0, 200.0, 90)
        params[Sensitivity.HIGH] = ProcessingParams(7, 40.0, 100.0, 68)
    }

    /**
     * Reflects only classifyTilt, not classifyRange or classifyCount.
     */
    val status: Status
        get() = currentStatus
    val count: Int
        get() {
            val params: ProcessingParams = currentParams()
            return params.count
        }
    val threshold: Int
        get() {
            val params: ProcessingParams = currentParams()
            return params.threshold
        }

    /**
     * Checks run in order, and size wins over colors. For example, size 3, colors 2 and overall
     * 120 give HIGH, while size 6 gives TOO_HIGH whatever colors is.
     */
    fun classifyRange(overall: Int, size: Int, colors: Int): Status {
        val value: Status
        if (size > 5) {
            value = Status.TOO_HIGH
        } else if (size < 2 || colors < 2) {
            value = Status.TOO_LOW
        } else {
            value = if (overall <= 100) Status.GOOD else Status.HIGH
        }
        lastStatus = value
        return value
    }

    val sensitivity: Sensitivity
        get() = currentSensitivity

    /**
     * Return the "best known" value for ranges.
     */
    val limit: Double
        get() {
            // Yields 260 at LOW, 200 at MEDIUM and 100 at HIGH.
            val params: ProcessingParams = currentParams()
            return params.maxValue
        }

    fun classifyTilt(value: Double): Status {
        // The limit is strict, so 7.5 is still GOOD and 7.6 is TOO_HIGH.
        currentStatus = if (value > 7.5) Status.TOO_HIGH else Status.GOOD
        return currentStatus
    }

    fun classifyCount(count: Int): Status {
        val value: Status
        if (count > 10) {
            value = Status.TOO_HIGH
        } else {
            // Counts 4 through 10 are GOOD, so 3 is TOO_LOW and 11 is TOO_HIGH.
            value = if (count >= 4) Status.GOOD else Status.TOO_LOW
        }
        lastStatus = value
        return value
    }

    val statusSensitivity: Double
        get() {
            // Yields 120 at LOW, 50 at MEDIUM and 40 at HIGH.
            return currentParams().minValue
        }

    /**
     * After classifying everything, this method updates the algorithm based on the current and last status fields.
     */
    fun update(suspectBlur: Boolean) {
        // Either status being TOO_HIGH counts.
        val reset =
            (currentStatus == Status.TOO_HIGH || lastStatus == Status.TOO_HIGH) // after 3 such frames in a row we lower sensitivity

        if (reset) {
            counter++

            if (counter >= 3) {
                // Since counter is not cleared here, each further TOO_HIGH frame after the third
                // lowers sensitivity again.
                adjustSensitivityDown(false)
            }

            // Returns early, so a TOO_HIGH frame never raises sensitivity, even when the other
            // status is TOO_LOW.
            return
        } else {
            counter = 0
        }

        val tooLow =
            (currentStatus == Status.TOO_LOW || lastStatus == Status.TOO_LOW) // if something is TOO_LOW, we just raise sensitivity

        if (tooLow) {
            // Raises one level and stays at HIGH, because withIncrease is false here.
            updateSensitivity(false)
            return
        }

        // if we're tracking blur and have ruled that out, then we want
        // to use secondary sensitivity adjustments
        if (!suspectBlur) {
            // When suspectBlur is true and neither status is TOO_HIGH nor TOO_LOW, the level does
            // not change.
            if (currentStatus == Status.HIGH) {
                adjustSensitivityDown(false)
            } else if (lastStatus == Status.HIGH) { // if we were HIGH recently,
                adjustSensitivityDown(false)
            } else { // if GOOD and not HIGH recently, then we check if thresh needs boosting
                // For example, with adjustment INCREASE and the level at HIGH, a GOOD frame wraps
                // the level to LOW.
                adjustSensitivityUp()
            }
        }
    }

    private fun adjustSensitivityUp() {
        // Both branches wrap past the end: HIGH goes to LOW while increasing, and LOW goes to HIGH
        // while decreasing.
        if (adjustment == Adjustment.INCREASE) {
            updateSensitivity(true)
        } else {
            adjustSensitivityDown(true)
        }
    }

    private fun adjustSensitivityDown(withDecrease: Boolean) {
        val prev = currentSensitivity
        // At LOW, withDecrease true wraps to HIGH and false stays at LOW. DECREASE is recorded
        // only if the level changed, so a clamped call leaves adjustment as it was.
        currentSensitivity = if (prev == Sensitivity.HIGH) {
            Sensitivity.MEDIUM
        } else if (prev == Sensitivity.MEDIUM) {
            Sensitivity.LOW
        } else {
            if (withDecrease) Sensitivity.HIGH else Sensitivity.LOW
        }

        if (prev != currentSensitivity) {
            adjustment = Adjustment.DECREASE
        }
    }

    private fun updateSensitivity(withIncrease: Boolean) {
        val prev = currentSensitivity
        // Mirrors adjustSensitivityDown: at HIGH, withIncrease true wraps to LOW and false stays
        // at HIGH.
        currentSensitivity = if (prev == Sensitivity.LOW) {
            Sensitivity.MEDIUM
        } else if (prev == Sensitivity.MEDIUM) {
            Sensitivity.HIGH
        } else {
            if (withIncrease) Sensitivity.LOW else Sensitivity.HIGH
        }

        if (prev != currentSensitivity) {
            adjustment = Adjustment.INCREASE
        }
    }

    private fun currentParams(): ProcessingParams {
        // Throws if currentSensitivity has no entry in params.
        return params[currentSensitivity]!!
    }

    override fun toString(): String {
        // Produces the level name, a decoded separator, then the current ProcessingParams text.
        val builder = StringBuilder().append(currentSensitivity)
        val shift = 1 - ExpandableListView.getPackedPositionGroup(0L)
        val data = charArrayOf('\ufff3', '\r')
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1
        val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 164
        val out = arrayOfNulls<Any>(1)
        decode(shift, data, length, false, offset, out)
        return builder.append((out[0] as String).intern()).append(currentParams()).toString()
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Second argument of every per-character step in decode.
         */
        private const val CHAR_KEY = 1474948408

        // Decodes an encoded string into out[0]; each character goes through a reflectively resolved step.
        private fun decode(shift: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // length must not exceed data.size, because data is read at every index below length.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // As with the other decode, only the cursor step can move cursor.index and end the
            // loop.
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                // Shifts each code by offset before the step; for example, offset 3 turns code 65
                // into 68.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val c = chars[index]
                val key = CHAR_KEY
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // When lookup yields null, resolve is asked for a method taking two ints.
                    var method = MethodCache.lookup(492690937)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val first = 69 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 1151 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val tag = (41095 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            first, second, tag, -107704919, false,
                            buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // The exception is unwrapped the same way as in the nested decode.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 33
                        val second = View.getDefaultSize(0, 0) + 2064
                        val tag = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20751).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            first, second, tag, -108810886, false,
                            buildName(b.toInt(), b1.toInt(), (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift; for example, length 5 and shift 2 turn abcde into cdeab.
            // shift must not exceed length, or arraycopy throws.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Mirrors the array. Here too, the loop index moves only through the cursor step.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(491453738)
                        if (method == null) {
                            val first = KeyEvent.normalizeMetaState(0) + 33
                            val realtime = SystemClock.elapsedRealtime()
                            val second = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 2063
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val tag = (20751 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                first, second, tag, -108810886, false,
                                buildName(b.toInt(), b1.toInt(), (-b1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively called decoding step from NAME_BYTES.
        private fun buildName(length: Int, start: Int, seed: Short): String {
            // Writes last+1 bytes, where last = length*3. The first is seed*2+112, and each later
            // one adds NAME_BYTES at index start+5, start+6 and so on to the running value.
            val bytes = NAME_BYTES
            var index = start + 4
            val last = length * 3
            var value = seed * 2 + 112
            val result = ByteArray(last + 1)
            var pos: Int
            if (bytes == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes a char with a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                pos++
                index++
                value += bytes[index]
            }
        }
    }
}

/*
 * SwiftIdApiError wraps a failure Throwable and an optional JSON detail string, and can be sent
 * through a Parcel. On construction it parses the detail into a JSONObject, reads two string
 * fields whose keys are rebuilt by the companion's decode, and derives boolean flags by comparing
 * the error field with more decoded strings. hasCause comes from isNetworkFailure, which goes
 * through dispatch and checkRetriable to isRetriable, a walk of the cause chain. The top-level
 * helpers read and write a shared set of counters (stepCounter, stepIndex, iterationIndex,
 * iterationCounter) on entry and exit. internedStrings is built once, when the top-level
 * properties are first initialized, through decodeString.
 */
package com.velberen.android.identity.swiftid.internal.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.MotionEvent
import com.velberen.android.identity.swiftid.internal.network.response.result.GetDevicesResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.sign
import o.DecodeCursor
import org.json.JSONException
import org.json.JSONObject

/**
 * Only cause and detail are state that survives parceling; every other property is recomputed from
 * them in the constructor.
 */
class SwiftIdApiError(
    @JvmField var cause: Throwable,
    private val detail: String?
) : Parcelable {

    /**
     * Null when detail is null (the let is skipped) or when parseJsonOrNull returns null for text
     * that org.json rejects with a JSONException.
     */
    private val detail_obj = detail?.let { parseJsonOrNull(it) }

    /**
     * Holds isRetriable's verdict on cause: for an IOException whose cause is a
     * SocketTimeoutException, the walk reaches the timeout, which returns false, so the result is
     * false; a plain IllegalStateException with no cause gives true.
     */
    val hasCause: Boolean = isNetworkFailure(cause)

    /**
     * Null when there is no parsed detail or when the decoded key is absent from it; both reads
     * below go through getStringOrNull.
     */
    private val error: String? = detail_obj.getStringOrNull(
        decode(
            ((Process.myPid() shr 22) + 52080).toChar(),
            Process.getGidForName("") + 5,
            View.getDefaultSize(0, 0)
        ).intern()
    )

    /**
     * Read the same way as error, but under a different decoded key.
     */
    val error_description: String? = detail_obj.getStringOrNull(
        decode(
            (View.MeasureSpec.getMode(0) + 30284).toChar(),
            TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 11,
            4 - TextUtils.getCapsMode("", 0, 0)
        ).intern()
    )

    // True when there is no error, it is empty, or it is one of the known errors
    val isValid: Boolean = error?.run { isEmpty() || this in getInternedStrings() } ?: true

    /**
     * Kotlin == is a structural equals, so this is true only when error has exactly the decoded
     * text; a null error always gives false.
     */
    val STATE_EXPIRED: Boolean = error == decode(
        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
        ExpandableListView.getPackedPositionChild(0L) + 7,
        15 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }
    ).intern()

    /**
     * Public mutable field for Java callers; its initial value is computed like STATE_EXPIRED's,
     * against another decoded string.
     */
    @JvmField
    var USER_NOT_FOUND: Boolean = error == decode(
        (46990 - TextUtils.indexOf("", "", 0)).toChar(),
        6 - (ViewConfiguration.getEdgeSlop() shr 16),
        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21
    ).intern()

    /**
     * Same pattern as USER_NOT_FOUND, against a third decoded string.
     */
    @JvmField
    var DEVICE_NOT_VERIFIED: Boolean = error == decode(
        (Color.rgb(0, 0, 0) + 16777216).toChar(),
        5 - TextUtils.indexOf("", '0', 0),
        View.resolveSize(0, 0) + 27
    ).intern()

    /**
     * Equality rests only on cause.toString(); two errors with the same cause text but different
     * detail compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? SwiftIdApiError)?.let {
            it.cause.toString() == cause.toString()
        } ?: false

    }

    /**
     * Matches equals by hashing the same cause text, so equal objects always share a hash.
     */
    override fun hashCode(): Int = cause.toString().hashCode()

    override fun toString(): String {
        val prefix = decode(
            (ExpandableListView.getPackedPositionChild(0L) + 29370).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 26,
            33 - ExpandableListView.getPackedPositionType(0L)
        ).intern()
        // The cause is appended through its own toString().
        val builder = StringBuilder(prefix).append(cause)
        val separator = decode(
            (50712 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 60
        ).intern()
        // A null detail is appended by StringBuilder as the four letters of "null".
        return builder.append(separator).append(detail).append(')').toString()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes cause, then detail; Creator reads them in this same order, so the two must change
     * together.
     */
    override fun writeToParcel(receiver: Parcel, flags: Int) = receiver.run {
        writeSerializable(cause)
        writeString(detail)
    }

    class Creator : Parcelable.Creator<SwiftIdApiError> {
        override fun createFromParcel(source: Parcel): SwiftIdApiError {
            // Calling the primary constructor again reparses detail and recomputes every derived
            // flag rather than reading it from the Parcel.
            return SwiftIdApiError(
                source.readSerializable() as Throwable,
                source.readString()
            )
        }

        /**
         * Parcelable contract: an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<SwiftIdApiError?> {
            return arrayOfNulls(size)

        }

    }

    companion object {
        /**
         * Passed as the third argument to the second reflective call inside decode.
         */
        private const val DECODE_KEY = -1431709127547551391L

        /**
         * Read by decode at position offset + index.
         */
        private val encodedChars = charArrayOf()

        /**
         * Running-sum input for buildName.
         */
        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<SwiftIdApiError> = Creator()

        // Rebuilds a string from the encoded table through reflectively resolved helper methods
        private fun decode(key: Char, length: Int, offset: Int): String {
            // counter is the loop index for both passes; only the third reflective call, which
            // receives counter as both arguments, changes its value.
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encoded = encodedChars[offset + index]
                // The method is first looked up by a numeric id; if that gives null, it is
                // resolved from the descriptive arguments and takes the encoded char's code as an
                // Int, returning a Long.
                val mixed = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.indexOf("", "", 0),
                            View.combineMeasuredStates(0, 0) + 771,
                            (38418 - TextUtils.getTrimmedLength("")).toChar(),
                            -1012313643,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // The second call mixes the first result with the position, DECODE_KEY and the key
                // char's code; one Long is kept per output position.
                values[index] = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.combineMeasuredStates(0, 0) + 192,
                            (Process.getElapsedCpuTime().compareTo(0L) + 65159).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 17,
                            Process.getElapsedCpuTime().compareTo(0L) + 2182,
                            (32849 - Color.argb(0, 0, 0, 0)).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass narrowing each Long to a char: toInt keeps the low 32 bits and toChar
            // the low 16, so 0x10041L becomes 65601 and then the char with code 0x41.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - TextUtils.getTrimmedLength(""),
                            2183 - TextUtils.getTrimmedLength(""),
                            (KeyEvent.keyCodeFromString("") + 32849).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Each output byte is the previous byte plus the next entry of nameBytes, starting from
         * first * 52 + 65; every call here passes second = 0, which gives a single-byte result
         * that is returned before nameBytes is read.
         */
        private fun buildName(first: Int, second: Int, third: Int): String {
            var index = 3 - third * 4
            val count = second * 4
            val source = nameBytes
            var current = first * 52 + 65
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // index starts at 3 - third * 4 and is incremented before each read, so the first
                // entry read is at 4 - third * 4.
                index++
                current += source[index]
                position = next
            }
        }
    }
}

/**
 * Set by initDecodeKey and read by decodeString as the second argument of its per-char mix call.
 */
private var decodeKey: Int = 0
/**
 * Source of the running sums in decryptString.
 */
private val stringTable: ByteArray = byteArrayOf()
private val seedMask: Int = 58
/**
 * This counter and the three below are shared by the top-level helpers, which each update one or
 * two of them on entry or exit.
 */
private var iterationIndex: Int = 0
private var iterationCounter: Int = 1
private var stepCounter: Int = 0
private var stepIndex: Int = 1

/**
 * Kotlin initializes top-level properties in textual order, so decodeKey, stringTable and the
 * counters above already hold their initial values when this call runs.
 */
private val internedStrings: List<String> = buildInternedStrings()

/**
 * Builds the four strings that isValid accepts, each from its own shift, length and offset,
 * without reversal.
 */
private fun buildInternedStrings(): List<String> {
    initDecodeKey()
    // These calls' return values are discarded and feed nothing below.
    ViewConfiguration.getScrollDefaultDelay()
    Color.alpha(0)
    ViewConfiguration.getWindowTouchSlop()
    TextUtils.getCapsMode("", 0, 0)
    TextUtils.getTrimmedLength("")
    AudioTrack.getMinVolume()
    View.MeasureSpec.makeMeasureSpec(0, 0)
    ViewConfiguration.getDoubleTapTimeout()
    ImageFormat.getBitsPerPixel(0)
    TextUtils.lastIndexOf("", '0', 0)
    ExpandableListView.getPackedPositionForChild(0, 0)
    ExpandableListView.getPackedPositionGroup(0L)
    View.getDefaultSize(0, 0)
    ViewConfiguration.getMaximumDrawingCacheSize()
    ViewConfiguration.getScrollBarSize()
    android.os.Process.myPid()
    KeyEvent.getDeadChar(0, 0)
    MotionEvent.axisFromString("")
    Color.blue(0)
    Gravity.getAbsoluteGravity(0, 0)
    SystemClock.elapsedRealtime()
    // First string: the shift, an empty input array, the length and the offset go to decodeString,
    // which places its result in out0[0].
    val shift0 = TextUtils.indexOf("", '0', 0) + 4
    val chars0 = CharArray(0)
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val length0 = elapsedRealtimeNanos.sign + 5
    val offset0 = TextUtils.getCapsMode("", 0, 0) + 243
    // Four slots, one per decodeString call below.
    val strings = Array(4) { "" }
    val out0 = arrayOfNulls<Any>(1)
    decodeString(shift0, chars0, length0, false, offset0, out0)
    // The cast assumes decodeString returned normally; any failure in it propagates out of the
    // property initializer instead.
    strings[0] = (out0[0] as String).intern()
    val shift1 = Color.argb(0, 0, 0, 0) + 5
    val chars1 = CharArray(0)
    val length1 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
    val offset1 = ImageFormat.getBitsPerPixel(0) + 244
    val out1 = arrayOfNulls<Any>(1)
    decodeString(shift1, chars1, length1, false, offset1, out1)
    strings[1] = (out1[0] as String).intern()
    val shift2 = 1 - View.resolveSizeAndState(0, 0, 0)
    val chars2 = CharArray(0)
    val length2 = View.combineMeasuredStates(0, 0) + 6
    val maxVolume = AudioTrack.getMaxVolume()
    val offset2 = maxVolume.sign.toInt() + 243
    val out2 = arrayOfNulls<Any>(1)
    decodeString(shift2, chars2, length2, false, offset2, out2)
    strings[2] = (out2[0] as String).intern()
    val shift3 = 4 - KeyEvent.normalizeMetaState(0)
    val chars3 = CharArray(0)
    val length3 = View.resolveSize(0, 0) + 6
    val offset3 = KeyEvent.normalizeMetaState(0) + 241
    val out3 = arrayOfNulls<Any>(1)
    decodeString(shift3, chars3, length3, false, offset3, out3)
    strings[3] = (out3[0] as String).intern()
    // asList wraps the array without copying it, so the list and strings share storage.
    val result = strings.asList()
    val exitStep = stepCounter + 43
    stepIndex = exitStep % 128
    if (exitStep % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return result
}

/**
 * Unpacks the single Throwable that isNetworkFailure packed; a non-Throwable element throws
 * ClassCastException.
 */
private fun checkRetriable(args: Array<Any?>): Any? {
    val e = args[0] as Throwable
    val i = 2 % 2
    val entryStep = stepCounter + 111
    stepIndex = entryStep % 128
    val entryParity = entryStep % 2
    val retriable = isRetriable(e)
    val exitStep = stepCounter + 47
    stepIndex = exitStep % 128
    if (exitStep % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return retriable
}

/**
 * Null for a null receiver or a missing key; Android's org.json getString turns non-string values
 * into text, so {"code":5} read under "code" gives "5".
 */
fun JSONObject?.getStringOrNull(key: String): String? {
    try {
        val i = 2 % 2
        val entryStep = stepCounter + 97
        stepIndex = entryStep % 128
        val entryParity = entryStep % 2
        // has() is checked before getString, which would throw JSONException on a missing key.
        if (this != null) {
            val checkStep = stepCounter + 33
            stepIndex = checkStep % 128
            if (checkStep % 2 == 0) {
                this.has(key)
                throw NullPointerException()
            }
            if (this.has(key)) {
                val readStep = stepCounter + 25
                stepIndex = readStep % 128
                val readParity = readStep % 2
                val string = this.getString(key)
                if (readParity == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return string
            }
        }
        val exitStep = stepCounter + 13
        stepIndex = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return null
    } catch (undeclared: Throwable) {
        // sneakyThrow rethrows the original throwable itself, so the outer throw only satisfies
        // the compiler and is never reached.
        throw sneakyThrow(undeclared)
    }
}

/**
 * Returns the list built once in internedStrings; repeated calls give the same instance.
 */
fun getInternedStrings(): List<String> {
    val i = 2 % 2
    val entryStep = stepCounter + 119
    val entryIndex = entryStep % 128
    stepIndex = entryIndex
    val entryParity = entryStep % 2
    val result = internedStrings
    val exitStep = entryIndex + 17
    stepCounter = exitStep % 128
    if (exitStep % 2 != 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Malformed JSON text is turned into a null result instead of a JSONException.
 */
private fun parseJson(json: String?): JSONObject? {
    val i = 2 % 2
    val obj: JSONObject
    try {
        obj = JSONObject(json)
    } catch (e: JSONException) {
        return null
    }
    val exitStep = stepIndex + 35
    stepCounter = exitStep % 128
    val exitParity = exitStep % 2
    return obj
}

/**
 * The three Int arguments are ignored; only args reaches checkRetriable.
 */
fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
    return checkRetriable(args)
}

/**
 * Same result as parseJson on the path that returns; callers get null rather than a JSONException.
 */
fun parseJsonOrNull(s: String?): JSONObject? {
    val i = 2 % 2
    val entryStep = stepIndex + 29
    stepCounter = entryStep % 128
    if (entryStep % 2 != 0) {
        parseJson(s)
        throw NullPointerException()
    }
    return parseJson(s)
}

// True when no timeout, unknown-host or connection error appears anywhere in the cause chain.
private fun isRetriable(e: Throwable): Boolean {
    val i = 2 % 2
    val entryStep = stepCounter + 69
    stepIndex = entryStep % 128
    val entryParity = entryStep % 2
    // The throwable itself is checked first; for one of the three network types the walk stops and
    // falls through to false.
    if (e !is SocketTimeoutException && e !is UnknownHostException && e !is ConnectException) {
        val cause = e.cause
        // End of the chain with no network type found: true.
        if (cause == null) {
            return true
        }
        val causeStep = stepIndex + 47
        stepCounter = causeStep % 128
        if (causeStep % 2 != 0) {
            isRetriable(cause)
            throw NullPointerException()
        }
        // With a cause, the result follows the rest of the chain; a cause of ConnectException
        // makes it false.
        if (isRetriable(cause)) {
            return true
        }
    }
    val exitStep = stepCounter + 5
    stepIndex = exitStep % 128
    if (exitStep % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Reached when e is one of the three types or the walk below it returned false.
    return false
}

/**
 * Only a Failure carries an error; every other GetDevicesResult maps to null.
 */
fun GetDevicesResult.toApiError(): SwiftIdApiError? {
    val i = 2 % 2
    val entryStep = stepIndex + 9
    stepCounter = entryStep % 128
    if (entryStep % 2 != 0) {
        val isFailure = this is GetDevicesResult.Failure
        throw NullPointerException()
    }
    if (this is GetDevicesResult.Failure) {
        val e = this.getError()
        val exitStep = stepCounter + 15
        stepIndex = exitStep % 128
        val exitParity = exitStep % 2
        return e
    }
    return null
}

// Decodes a shifted, rotated and optionally reversed char table into out[0] via reflective helpers.
private fun decodeString(shift: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
    try {
        val i = 2 % 2
        val cursor = DecodeCursor()
        // First pass: each position gets the encoded char plus offset, which is then replaced by
        // the mix call's result.
        var decoded = CharArray(length)
        cursor.mark = 0
        var error: Throwable? = null
        decode@ while (true) {
            // Once every position is filled, shift > 0 rotates the chars left by shift: for length
            // 6 and shift 4, abcdef becomes efabcd; shift must not exceed length or
            // System.arraycopy throws IndexOutOfBoundsException.
            if (cursor.mark >= length) {
                if (shift > 0) {
                    cursor.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
                    val rotateStep = iterationIndex + 65
                    iterationCounter = rotateStep % 128
                    if (rotateStep % 2 == 0) {
                        val remainder = 3 % 3
                    }
                }
                // Optional reversal after rotation; every call in this file passes false, so this
                // branch is not taken here.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.mark = 0
                    while (cursor.mark < length) {
                        reversed[cursor.mark] = decoded[length - cursor.mark - 1]
                        try {
                            val advanceArgs = arrayOf<Any?>(cursor, cursor)
                            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (advance == null) {
                                val classIndex = MotionEvent.axisFromString("") + 34
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val methodIndex = 2065 - uptimeMillis.sign
                                val keyChar = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 20751).toChar()
                                val low: Byte = 0
                                val high: Byte = (low + 1).toByte()
                                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                    classIndex, methodIndex, keyChar, -108810886, false,
                                    decryptString(low.toShort(), high.toInt(), high - 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        } catch (failure: Throwable) {
                            // The failure is kept and the outer loop is left so the shared rethrow
                            // below handles it.
                            error = failure
                            break@decode
                        }
                    }
                    decoded = reversed
                }
                out[0] = String(decoded)
                return
            }
            val loopStep = iterationCounter + 85
            iterationIndex = loopStep % 128
            val loopParity = loopStep % 2
            // cursor.mark is the current position and cursor.current holds the encoded char read
            // at it.
            cursor.current = encoded[cursor.mark]
            decoded[cursor.mark] = (offset + cursor.current.code).toChar()
            val index = cursor.mark
            val c = decoded[index]
            val key = decodeKey
            val charValue: Char
            try {
                val mixArgs = arrayOfNulls<Any>(2)
                mixArgs[1] = key
                mixArgs[0] = c.code
                // Looked up by id first, otherwise resolved as a two-Int method; it receives the
                // char's code and decodeKey and returns the new char.
                var mix: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                if (mix == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val classIndex = elapsedCpuTime.sign + 67
                    val methodIndex = View.resolveSizeAndState(0, 0, 0) + 1150
                    val keyChar = (41095 - TextUtils.lastIndexOf("", '0')).toChar()
                    val low: Byte = 0
                    val high: Byte = low
                    mix = MediaBrowserCompat.CoroutineDebuggingKt(
                        classIndex, methodIndex, keyChar, -107704919, false,
                        decryptString(low.toShort(), high.toInt(), high.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                charValue = (mix as Method).invoke(null, *mixArgs) as Char
            } catch (failure: Throwable) {
                error = failure
                break
            }
            decoded[index] = charValue
            // The advance call, given cursor twice, is the only step that moves cursor.mark; on
            // success the loop resumes at the next position.
            try {
                val advanceArgs = arrayOf<Any?>(cursor, cursor)
                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (advance == null) {
                    val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33
                    val methodIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 2064
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val keyChar = (20751 - convertQuartSecToDecDegrees.sign.toInt()).toChar()
                    val low: Byte = 0
                    val high: Byte = (low + 1).toByte()
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                        classIndex, methodIndex, keyChar, -108810886, false,
                        decryptString(low.toShort(), high.toInt(), high - 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *advanceArgs)
                continue@decode
            } catch (failure: Throwable) {
                error = failure
            }
            break
        }
        // Only a failure leads here, so error is set; the cause of a reflective
        // InvocationTargetException is rethrown in preference to the wrapper.
        val cause = error!!.cause
        if (cause != null) {
            throw cause
        }
        throw error
    } catch (undeclared: Throwable) {
        throw sneakyThrow(undeclared)
    }
}

/**
 * Must run before decodeString is used, which is why buildInternedStrings calls it first.
 */
private fun initDecodeKey() {
    decodeKey = 1474948494
}

/**
 * Wraps e in a one-element array for dispatch; the Boolean returned is isRetriable's result for e.
 */
fun isNetworkFailure(e: Throwable): Boolean {
    return dispatch(arrayOf<Any?>(e), 2138015920, -2138015920, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * Each output byte is a running sum seeded with valueSeed * 2 + 112; every call here passes
 * lengthSeed 0, so the result is one byte long and the table is never read.
 */
private fun decryptString(lengthSeed: Short, valueSeed: Int, indexSeed: Int): String {
    var value = valueSeed * 2 + 112
    var index = 4 - indexSeed * 4
    val length = lengthSeed * 3 + 1
    val table = stringTable
    val bytes = ByteArray(length)
    var position: Int
    if (table == null) {
        val previous = index
        index++
        value += previous
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == length) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val b = table[index]
        index++
        value = b + value
        position = next
    }
}

/**
 * The declared RuntimeException return type lets callers write throw sneakyThrow(x); the function
 * always throws thrown unchanged and never returns.
 */
private fun sneakyThrow(thrown: Throwable): RuntimeException {
    throw thrown
}

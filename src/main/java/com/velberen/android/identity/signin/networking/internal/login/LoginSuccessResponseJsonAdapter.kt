/*
 * Converts a login success response from JSON text into a LoginNetworkResponseBody, and produces
 * JSON text for the reverse direction. fromJson hands the text to decodeLiteralBody, which parses
 * it with JSONObject, gets each of its five key names by calling decodeChars into a one-element
 * array, and passes the nested landing URL array to the injected landingUrlAdapter. decodeChars
 * builds each name one character at a time from companion tables, seeds and a DecoderState. It
 * calls helpers that MethodCache resolves by reflection, using names from decodeLookupName. toJson
 * goes through serializeBody, and every method advances the shared companion counters before
 * checking a parity that picks its branch.
 */
package com.velberen.android.identity.signin.networking.internal.login

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.signin.networking.internal.jsonString
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodCache
import org.json.JSONObject

/**
 * Holds only the adapter for the nested landing URL array; all mutable state lives in the
 * companion, so every instance shares it.
 */
internal class LoginSuccessResponseJsonAdapter(
    private val landingUrlAdapter: JsonAdapter<LandingUrlEntries>,
) : JsonAdapter<LoginNetworkResponseBody> {

    /**
     * Advances cursorA from cursorB and tests the parity of the sum; with cursorB at its starting
     * value 1, next is 108, so cursorA becomes 108 and the even path returns the body from a
     * single decodeLiteralBody call.
     */
    override fun fromJson(json: String): LoginNetworkResponseBody {
        val next = cursorB + 107
        cursorA = next % 128
        if (next % 2 != 0) {
            decodeLiteralBody(json)
            throw NullPointerException()
        }
        // Any JSONException from malformed text or a missing required key propagates to the caller
        // unchanged.
        val body = decodeLiteralBody(json)
        // This update also starts from cursorB, so cursorA ends as (cursorB + 45) % 128 and the
        // value set above is overwritten.
        val after = cursorB + 45
        cursorA = after % 128
        return body
    }

    /**
     * Advances cursorB from cursorA before serializing; with cursorA at its starting value 0, next
     * is 79, which is odd, so the JSON text is returned.
     */
    override fun toJson(body: LoginNetworkResponseBody): String {
        val next = cursorA + 79
        cursorB = next % 128
        val json = serializeBody(body)
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    /**
     * Each key name is decoded just before its lookup and then interned; only the response
     * description is read with getString, so its absence throws, while the other strings fall back
     * through optString and a missing landing URL array yields null.
     */
    private fun decodeLiteralBody(json: String): LoginNetworkResponseBody {
        val obj = JSONObject(json)
        val responseDescriptionKey = arrayOfNulls<Any?>(1)
        // The five computed arguments map in order to fieldId, methodId, classId, offset and
        // keySelector of decodeChars, and the decoded name lands in responseDescriptionKey[0].
        decodeChars(
            PointF.length(0.0F, 0.0F).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }.toByte(),
            -927729391 + AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 },
            (45 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort(),
            Color.green(0) - 221460708,
            View.MeasureSpec.getSize(0) - 85,
            responseDescriptionKey,
        )
        // The cast to String relies on decodeChars writing out[0] on every path that returns.
        val responseDescription = obj.getString((responseDescriptionKey[0] as String).intern())
        val transactionIdKey = arrayOfNulls<Any?>(1)
        decodeChars(
            View.resolveSizeAndState(0, 0, 0).toByte(),
            (KeyEvent.getMaxKeyCode() shr 16) - 927729372,
            (TextUtils.indexOf("", '0') + 84).toShort(),
            (ViewConfiguration.getPressedStateDuration() shr 16) - 221460704,
            ExpandableListView.getPackedPositionGroup(0L) - 85,
            transactionIdKey,
        )
        val transactionId = obj.optString((transactionIdKey[0] as String).intern())
        val sessionIdKey = arrayOfNulls<Any?>(1)
        decodeChars(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
            -927729354 - Color.alpha(0),
            (View.MeasureSpec.getMode(0) + 13).toShort(),
            View.combineMeasuredStates(0, 0) - 221460712,
            TextUtils.getCapsMode("", 0, 0) - 85,
            sessionIdKey,
        )
        val sessionId: String = obj.optString((sessionIdKey[0] as String).intern())
        val landingUrlsKey = arrayOfNulls<Any?>(1)
        decodeChars(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
            (ViewConfiguration.getTapTimeout() shr 16) - 927729343,
            (121 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort(),
            ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 221460712,
            AndroidCharacter.getMirror('0').code - 133,
            landingUrlsKey,
        )
        // optJSONArray returns null both when the key is absent and when its value is not an
        // array, and the check below treats both cases the same way.
        val landingUrls = obj.optJSONArray((landingUrlsKey[0] as String).intern())
        val extraKey = arrayOfNulls<Any?>(1)
        decodeChars(
            Drawable.resolveOpacity(0, 0).toByte(),
            -927729332 - AudioTrack.getMaxVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 },
            (TextUtils.indexOf("", "", 0, 0) - 24).toShort(),
            android.os.Process.getGidForName("") - 221460711,
            -86 - ExpandableListView.getPackedPositionForChild(0, 0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            extraKey,
        )
        val extra = obj.optString((extraKey[0] as String).intern())
        // Starts from an empty LandingUrlEntries so that the body still gets a non-null entries
        // object when no array is present.
        var landingUrlEntries: LandingUrlEntries? = LandingUrlEntries()
        if (landingUrls != null) {
            // The array is turned back into text because landingUrlAdapter takes a String.
            landingUrlEntries = landingUrlAdapter.fromJson(JSONArrayInstrumentation.toString(landingUrls))
        }
        // Arguments are positional: sessionId first, then the description, transactionId, entries
        // and extra, and this order must match the body's constructor.
        val body = LoginNetworkResponseBody(
            sessionId,
            responseDescription,
            transactionId,
            landingUrlEntries as LandingUrlEntries,
            extra
        )
        // Advances cursorA once more from cursorB before the body is returned.
        val next = cursorB + 13
        cursorA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return body
    }

    /**
     * Produces text from a fresh JSONObject through jsonString, then advances cursorA from
     * cursorB; with cursorB at 1, next is 2, so the even path returns the text.
     */
    private fun serializeBody(body: LoginNetworkResponseBody): String {
        val json = jsonString(JSONObject())
        val next = cursorB + 1
        cursorA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    /**
     * Every counter update below takes % 128 of a sum of non-negative values and positive
     * constants, so the counters and states stay within 0..127.
     */
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private var stateA: Int = 0
        private var cursorA: Int = 0
        private var keyHigh: Int = 0
        private var stateB: Int = 0
        private var cursorB: Int = 0
        private var encodedShorts: ShortArray? = null
        private var keyLow: Int = 0
        private var encodedData: ByteArray? = null
        private var seed: Int = 0
        private val keyOffset: Int
        /**
         * Starting values: cursorB and stateB begin at 1 and cursorA and stateA at 0, and these
         * decide the first parity checks in fromJson, toJson and decodeChars.
         */
        init {
            keyOffset = 109
            stateA = 0
            stateB = 1
            cursorA = 0
            cursorB = 1
            keyHigh = 1018691625
            keyLow = 200541843
            seed = 113721235
            encodedData = byteArrayOf()
        }

        // Builds the name of a reflectively loaded method from encodedBytes.
        private fun decodeLookupName(high: Byte, low: Int, shift: Int): String {
            // value is the code of the first character, and position is the first table byte to
            // read.
            var value = 111 - shift
            var position = high * 4 + 4
            // last is the final index; every call site passes low as 0, so last is 0, chars holds
            // one byte, and the loop returns after storing value without touching source, which
            // gives a one-character name.
            val last = low * 4
            val source = encodedBytes
            val chars = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            // Each pass stores the current value, then adds the next table byte to form the
            // following character, so the table holds differences between successive codes.
            while (true) {
                chars[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(chars.size) { (chars[it].toInt() and 0xFF).toChar() })
                }
                // The read happens after the end check, so no byte beyond the last one needed is
                // consumed.
                val step = source[position]
                position++
                value += step
                index = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeChars(fieldId: Byte, methodId: Int, classId: Short, offset: Int, keySelector: Int, out: Array<Any?>) {
            // state carries index, counter, current and previous between this method and the
            // reflective helper that emits the first character; builder collects the result.
            val state = DecoderState()
            val builder = StringBuilder()
            val key = keyLow
            // The first helper call, with keySelector and keyLow, yields the character count;
            // MethodCache.cached is tried first, and load resolves the method only on a miss.
            var charCount: Int = try {
                val args = arrayOfNulls<Any?>(2)
                args[1] = key
                args[0] = keySelector
                var method = MethodCache.cached(-1843677316)
                if (method == null) {
                    method = MethodCache.load(
                        41 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 1217,
                        Color.red(0).toChar(),
                        1993533228,
                        false,
                        decodeLookupName(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in an InvocationTargetException, so its
                // cause is rethrown to keep the original type.
                throw e.cause ?: e
            }
            val tableFlag: Int
            // A count of -1 means the count must be recomputed from the tables, and tableFlag
            // records this for the start index below.
            if (charCount == -1) {
                tableFlag = 1
            } else {
                val next = stateA + 85
                stateB = next % 128
                tableFlag = 0
            }
            if (tableFlag != 0) {
                // Each byte of encodedData goes through a reflective helper into a new array;
                // encodedData itself is not modified.
                var table = encodedData
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        val value = table[index]
                        val decodedValue: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodCache.cached(821933093)
                            if (method == null) {
                                method = MethodCache.load(
                                    Color.green(0) + 34,
                                    1983 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (TypedValue.complexToFloat(0).let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeLookupName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = encodedData
                    val seedIndex = keyHigh
                    // The helper maps methodId and keyHigh to the position of the count byte
                    // within encodedData.
                    val position: Int = try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = seedIndex
                        args[0] = methodId
                        var method = MethodCache.cached(-1843677316)
                        if (method == null) {
                            method = MethodCache.load(
                                41 - Color.argb(0, 0, 0, 0),
                                1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                1993533228,
                                false,
                                decodeLookupName(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both the table byte and keyLow are XORed with the same 64-bit mask and
                    // narrowed to Int, and the sum is narrowed to Byte, so the count lies in
                    // -128..127.
                    charCount = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (keyLow.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Recovers the count the same way from encodedShorts; narrowing to Short
                    // widens the range to -32768..32767.
                    charCount = ((encodedShorts!![methodId + (keyHigh.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (keyLow.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all decoding, and out[0] then receives an empty
            // string.
            if (charCount > 0) {
                val branch = stateB + 85
                stateA = branch % 128
                val start: Int
                val flagBit: Int
                if (branch % 2 != 0) {
                    // keyHigh is an Int promoted to Long, and any Int is smaller in magnitude than
                    // the divisor, so the quotient is 0 and ushr shifts by nothing.
                    start = (methodId * charCount * 3) ushr (keyHigh / 4065147637755807431L).toInt()
                    flagBit = if (tableFlag == 0) 0 else 1
                } else {
                    start = methodId + charCount - 2 + (keyHigh.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    flagBit = if (tableFlag == 0) 0 else 1
                }
                // The start index gains one when the count came from the tables.
                state.index = start + flagBit
                val seedValue = seed
                // The third helper receives state, offset, seed and builder, and sets
                // state.current to the first character; it must return the builder it was given,
                // because the cast below depends on that.
                val target: Any? = try {
                    val args = arrayOfNulls<Any?>(4)
                    args[3] = builder
                    args[2] = seedValue
                    args[1] = offset
                    args[0] = state
                    var method = MethodCache.cached(1530849184)
                    if (method == null) {
                        method = MethodCache.load(
                            21 - Color.red(0),
                            MotionEvent.axisFromString("") + 2044,
                            (ViewConfiguration.getScrollFriction().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 12289).toChar(),
                            -1074284560,
                            false,
                            decodeLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous is the base that the next character's delta is added to.
                state.previous = state.current
                var table = encodedData
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val step = stateB + 71
                        stateA = step % 128
                        if (step % 2 != 0) {
                            decoded[index] = (table[index] - 4065147637755807431L).toInt().toByte()
                            continue
                        }
                        // Only the low eight bits of the mask survive the narrowing to Byte, so
                        // this flips bits within each byte.
                        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val useBytes: Int
                // Byte decoding is chosen only when a table exists and stateA + 125 is odd;
                // otherwise the loop reads encodedShorts.
                if (table != null) {
                    val next = stateA + 125
                    stateB = next % 128
                    if (next % 2 != 0) {
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                } else {
                    useBytes = 0
                }
                // counter starts at 1 because the first character is already in builder, so the
                // loop adds charCount - 1 more; for a count of 3, it runs with counter 1 and 2 and
                // the name has three characters.
                state.counter = 1
                while (state.counter < charCount) {
                    if (useBytes != 0) {
                        // state.index decreases after each read, so the table is walked backwards
                        // from the start index.
                        val value = (encodedData!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each character is the previous code plus the table value offset by
                        // classId, narrowed, and XORed with fieldId.
                        state.current = (state.previous.code + ((value + classId).toByte().toInt() xor fieldId.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + classId).toShort().toInt() xor fieldId.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // out[0] is written whenever the method returns normally, so callers can cast it to
            // String after each call.
            out[0] = builder.toString()
        }
    }
}

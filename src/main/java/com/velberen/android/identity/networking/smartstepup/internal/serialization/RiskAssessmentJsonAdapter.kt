/*
 * Converts RiskAssessment values to and from JSON text and hands the nested mobile object to the
 * injected Mobile adapter. toJson runs serialize, which puts the name and mobile entries into a
 * JSONObject and passes it to serializeDispatch for the final string; fromJson runs
 * parseAssessment, which reads the same two entries back. Every JSON key is built at run time by
 * decodeString and interned, never written as a literal. The static counters callStep and callTick
 * are shared by all instances and change on each call, and their parity decides whether a call
 * returns or throws.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import java.lang.reflect.Method
import o.MediaBrowserCompat
import org.json.JSONObject
import runtime.DecoderState

/**
 * adapter handles Mobile in both directions: serialize parses its toJson output into a JSONObject,
 * and parseAssessment passes it to JsonObjectEncoder.encode.
 */
class RiskAssessmentJsonAdapter(private val adapter: JsonAdapter<Mobile>) :
    JsonAdapter<RiskAssessment> {
    /**
     * State here lives in the companion, so every adapter instance shares the counters, and their
     * values carry over from one call to the next.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 95

        // Rolling counters that select the guarded branches below.
        private var decodeStep = 0
        private var decodeTick = 1
        private var callStep = 0
        private var callTick = 1

        private val charKey = 1474948578

        // Decodes an obfuscated string: each char is shifted by base, passed through a
        // reflectively resolved transform, then the result is optionally rotated and reversed.
        private fun decodeString(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int): String {
            val state = DecoderState()
            var out = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop moves forward only
            // when the reflectively invoked method changes state.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each input char is first shifted by base, and the transform below then works on
                // that shifted code.
                out[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val c = out[position]
                val key = charKey
                val transformed: Char
                try {
                    // A Method is looked up by a numeric id. If none is returned, one is resolved
                    // from a name made by buildName with an (Int, Int) signature. It is then
                    // invoked statically with the char code and charKey, and its result must be a
                    // Char.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 68
                        val second = 1150 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val third = (View.getDefaultSize(0, 0) + 41096).toChar()
                        val b = (nameBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -107704919, false,
                            buildName(b.toShort(), b.toShort(), b),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    transformed = (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // This unwraps the reflective wrapper, so callers see the exception thrown
                    // inside the invoked method rather than the invocation error.
                    throw e.cause ?: e
                }
                out[position] = transformed
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val first = KeyEvent.getDeadChar(0, 0) + 33
                        val second = View.MeasureSpec.getSize(0) + 2064
                        val third = (20751 - Color.alpha(0)).toChar()
                        val b = nameBytes[1]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -108810886, false,
                            buildName((b - 1).toByte().toShort(), b.toShort(), (b - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeTick = (decodeStep + 51) % 128
            }
            // This is a left rotation by rotation places. For length 5 and rotation 2, "abcde"
            // becomes "cdeab": copy[2..4] fills out[0..2] and copy[0..1] fills out[3..4]. A
            // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                decodeTick = (decodeStep + 121) % 128
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, out, 0, length - state.offset)
            }
            if (reverse) {
                // Reversal reads out from the end, so "cdeab" becomes "baedc". As in the first
                // loop, the index advances only through the invoked method.
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    decodeStep = (decodeTick + 19) % 128
                    reversed[state.index] = out[length - state.index - 1]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val first = 33 - TextUtils.indexOf("", "", 0, 0)
                            val second = 2064 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val third = (20751 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            val b = nameBytes[1]
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -108810886, false,
                                buildName((b - 1).toByte().toShort(), b.toShort(), (b - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodeStep = (decodeTick + 79) % 128
                out = reversed
            }
            return String(out)
        }

        // Builds a name from running sums over nameBytes.
        private fun buildName(sourceShift: Short, valueShift: Short, lengthFactor: Byte): String {
            var value = valueShift * 2 + 112
            var source = 4 - sourceShift * 2
            val last = lengthFactor * 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                source++
                value = last + value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[source]
                source++
                value += next
            }
        }
    }

    /**
     * Reads the name with optString and the mobile entry with optJSONObject. When the mobile entry
     * is absent, the result holds a default Mobile() and not null.
     */
    private fun parseAssessment(response: String): RiskAssessment {
        val complexToFloat = TypedValue.complexToFloat(0)
        val assessmentKey = decodeString(
            1 - TextUtils.lastIndexOf("", '0', 0),
            charArrayOf(),
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
            true,
            282 - TextUtils.indexOf("", '0', 0, 0)
        ).intern()
        // A single parsed object supplies both entries read below.
        val jsonObj = JsonObjectParser.parseObject(response, assessmentKey, response)
        val complexToFloat1 = TypedValue.complexToFloat(0)
        val key = decodeString(
            6 - TextUtils.indexOf("", "", 0),
            charArrayOf(),
            16 - TextUtils.indexOf("", '0'),
            true,
            276 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
        ).intern()
        val text = jsonObj.optString(key)
        val mKey = decodeString(
            TextUtils.lastIndexOf("", '0') + 6,
            charArrayOf(),
            6 - View.MeasureSpec.getMode(0),
            false,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 278
        ).intern()
        val mObj = jsonObj.optJSONObject(mKey)
        var mobile: Any? = Mobile()
        if (mObj != null) {
            callTick = (callStep + 3) % 128
            val adapterKey = decodeString(
                4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 13,
                true,
                (Process.myPid() shr 22) + 255
            ).intern()
            // encode returns an untyped value, which the RiskAssessment constructor casts to
            // Mobile?. A result of another type fails there with ClassCastException.
            mobile = JsonObjectEncoder.encode(mObj, adapterKey, adapter)
        }
        val assessment = RiskAssessment(text, mobile as Mobile?)
        callTick = (callStep + 83) % 128
        return assessment
    }

    /**
     * With the counters at their start values (callStep 0, callTick 1), callTick becomes 105,
     * serialize leaves callStep at 72, and next = 105 + 99 = 204 is even. So the json is returned
     * and callStep ends at 76.
     */
    override fun toJson(value: RiskAssessment): String {
        callTick = (callStep + 105) % 128
        val json = serialize(value)
        val next = callTick + 99
        callStep = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    /**
     * An odd start means an exception is thrown before any JSON is built. In that path getMobile
     * is still called first.
     */
    private fun serialize(assessment: RiskAssessment): String {
        val start = callTick + 11
        callStep = start % 128
        if (start % 2 != 0) {
            assessment.getMobile()
            throw NullPointerException()
        }
        val mobile = assessment.getMobile()
        // The mobile entry is re-parsed from the adapter's text so it nests as an object.
        // JSONObject.put with a null value removes the key, so a null mobile leaves the entry out
        // entirely.
        val mobileJson = if (mobile != null) JSONObject(adapter.toJson(mobile)) else null
        val json = JSONObject()
        val key = decodeString(
            6 - ((Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf(),
            TextUtils.getCapsMode("", 0, 0) + 17,
            true,
            276 - (Process.myPid() shr 22)
        ).intern()
        json.put(key, assessment.getName())
        val mKey = decodeString(
            4 - TextUtils.lastIndexOf("", '0'),
            charArrayOf(),
            TextUtils.getOffsetAfter("", 0) + 6,
            false,
            278 - View.getDefaultSize(0, 0)
        ).intern()
        json.put(mKey, mobileJson)
        // serializeDispatch receives the JSONObject, two constants and the current time truncated
        // to Int. Its result is cast to String, so any other type raises ClassCastException here.
        val result = serializeDispatch(
            arrayOf<Any?>(json),
            1627107733,
            -1627107733,
            System.currentTimeMillis().toInt()
        ) as String
        // The parity of this sum decides the outcome: an even value returns the string, and an odd
        // one throws after all the work is done.
        val end = callTick + 95
        callStep = end % 128
        if (end % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * At the start values, start = 1 + 29 = 30, so callStep becomes 30 and parsing proceeds.
     * parseAssessment then sets callTick to 113, and next = 30 + 35 = 65 is odd, so the assessment
     * is returned and callTick ends at 65.
     */
    override fun fromJson(response: String): RiskAssessment {
        val start = callTick + 29
        callStep = start % 128
        if (start % 2 != 0) {
            parseAssessment(response)
            throw NullPointerException()
        }
        val assessment = parseAssessment(response)
        val next = callStep + 35
        callTick = next % 128
        // Unlike toJson, this check throws on an even sum and returns on an odd one.
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return assessment
    }
}

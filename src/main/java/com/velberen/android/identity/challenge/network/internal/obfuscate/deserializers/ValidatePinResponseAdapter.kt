/*
 * Converts ValidatePinResponse.Success to and from JSON for the JsonAdapter interface. Each JSON
 * field name is not written literally but produced at runtime by decodeString from a numeric seed;
 * each seed is a constant nudged by a platform call, so reading and writing must arrive at the
 * same seed for a field. Parsing sends the raw text through JsonObjectFactory and then reads four
 * fields, while serializing fills a fresh JSONObject with the same four names. Both directions
 * also step shared counters held in the companion.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ProfileStatus
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.network.internal.toIndentedString
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.json.JSONObject

/**
 * A missing pin status or an unknown enum name makes parsing throw, and that exception reaches the
 * caller of fromJson.
 */
class ValidatePinResponseAdapter : JsonAdapter<ValidatePinResponse.Success> {

    override fun toJson(value: ValidatePinResponse.Success): String {
        // The counters change around the delegated call, but the returned text is exactly what
        // Companion.toJson produced.
        val step = flowCounterA + 7
        flowCounterB = step % 128
        val json = Companion.toJson(value)
        val nextStep = flowCounterA + 11
        flowCounterB = nextStep % 128
        return json
    }

    override fun fromJson(rawResponse: String): ValidatePinResponse.Success {
        val step = flowCounterA + 5
        flowCounterB = step % 128
        if (step % 2 == 0) {
            parsePinResponse(rawResponse)
            throw NullPointerException()
        }
        val success = parsePinResponse(rawResponse)
        val nextStep = flowCounterB + 39
        flowCounterA = nextStep % 128
        if (nextStep % 2 != 0) {
            val failure = 25 / 0
        }
        return success
    }

    private companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeOffset: Int = 62
        private var decodeCounterLow: Int = 0
        private var decodeCounterHigh: Int = 1
        /**
         * These are only ever assigned a value % 128 from non-negative operands, so once stepped
         * they stay within 0..127.
         */
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 1
        private var decodeKey: Long = -636103656510372128L

        /**
         * Each field name is decoded just before its lookup, and the four values are then
         * assembled into Success.
         */
        private fun parsePinResponse(rawResponse: String): ValidatePinResponse.Success {
            val nameSeed = 42390 - MotionEvent.axisFromString("")
            val nameChars = charArrayOf()
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(nameSeed, nameChars, nameOut)
            // rawResponse goes into slots 0 and 2 and the decoded name into slot 1; the factory
            // parses only slot 2, so the raw text is what becomes the JSONObject.
            val json = JsonObjectFactory.create(
                    arrayOf(rawResponse, (nameOut[0] as String).intern(), rawResponse),
                    612501907, -612501907, System.currentTimeMillis().toInt()) as JSONObject

            // makeMeasureSpec(0, 0) packs size 0 with mode 0 and yields 0, so this seed is 53197,
            // matching the code seed in toJson.
            val codeSeed = 53197 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val codeOut = arrayOfNulls<Any>(1)
            decodeString(codeSeed, charArrayOf(), codeOut)
            // optInt returns 0 when the field is absent or not numeric, so a missing code does not
            // fail parsing.
            val code = json.optInt((codeOut[0] as String).intern())

            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // toJson derives the pin seed with the identical expression, so both sides decode the
            // same name.
            val pinSeed = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 35280
            val pinOut = arrayOfNulls<Any>(1)
            decodeString(pinSeed, charArrayOf(), pinOut)
            // getString throws JSONException if this field is absent, making the pin status the
            // one required field.
            val pinStatusKey = json.getString((pinOut[0] as String).intern())

            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // With a positive key timeout this is 26921; toJson reaches 26921 too when
            // elapsedRealtimeNanos is positive.
            val profileSeed = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 26920
            val profileOut = arrayOfNulls<Any>(1)
            decodeString(profileSeed, charArrayOf(), profileOut)
            val profileStatusKey = json.optString((profileOut[0] as String).intern())

            val cpuTime = android.os.Process.getElapsedCpuTime()
            // A positive CPU time gives 56591, which toJson also gets while the scroll bar size is
            // below 256.
            val retrySeed = 56592 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
            val retryOut = arrayOfNulls<Any>(1)
            decodeString(retrySeed, charArrayOf(), retryOut)
            val retryCount = json.optInt((retryOut[0] as String).intern())

            // valueOf matches enum constant names, while toJson writes the key property, so a
            // value round-trips only when a constant's key equals its name.
            val pinStatus = PinAcceptanceStatus.valueOf(pinStatusKey)
            val profileStatus = ProfileStatus.valueOf(profileStatusKey)
            // The constructor order is code, profile status, retry count, then pin status.
            val success = ValidatePinResponse.Success(code, profileStatus, retryCount, pinStatus)
            val step = flowCounterA + 11
            flowCounterB = step % 128
            return success
        }

        /**
         * Writes code, pin status key, profile status key and counter, then returns indented text
         * from toIndentedString.
         */
        private fun toJson(response: ValidatePinResponse.Success): String {
            val holder = arrayOfNulls<Any>(1)
            val json = JSONObject()
            holder[0] = json

            val code = response.code
            // A touch slop below 256 shifts to 0, leaving 53197, the same seed parsing uses.
            val codeSeed = 53197 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val codeOut = arrayOfNulls<Any>(1)
            decodeString(codeSeed, charArrayOf(), codeOut)
            json.put((codeOut[0] as String).intern(), code)

            val pinStatusKey = response.pinAcceptanceStatus.key
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val pinSeed = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 35280
            val pinOut = arrayOfNulls<Any>(1)
            decodeString(pinSeed, charArrayOf(), pinOut)
            json.put((pinOut[0] as String).intern(), pinStatusKey)

            val profileStatusKey = response.profileStatus.key
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val profileSeed = 26922 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)
            val profileOut = arrayOfNulls<Any>(1)
            decodeString(profileSeed, charArrayOf(), profileOut)
            json.put((profileOut[0] as String).intern(), profileStatusKey)

            val retryCount = response.counter
            val retrySeed = 56591 - (ViewConfiguration.getScrollBarSize() shr 8)
            val retryOut = arrayOfNulls<Any>(1)
            decodeString(retrySeed, charArrayOf(), retryOut)
            json.put((retryOut[0] as String).intern(), retryCount)

            val text = (holder[0] as JSONObject).toIndentedString()
            val step = flowCounterB + 27
            flowCounterA = step % 128
            return text
        }

        // Decodes the given characters through helper methods resolved reflectively at runtime.
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The seed travels on this state object, which each reflective helper receives as both
            // of its object arguments.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = chars.size
            // One long per input character, filled by the first pass and narrowed to characters by
            // the second.
            val values = LongArray(length)
            state.a = 0
            while (state.a < chars.size) {
                val step = decodeCounterLow + 89
                decodeCounterHigh = step % 128
                val index = state.a
                val c = chars[state.a]
                val value: Long
                try {
                    // A cached Method is looked up by id first; only when that returns null is it
                    // resolved from the fallback descriptor, with parameter types (Int, Any, Any).
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 37,
                                282 - android.os.Process.getGidForName(""),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The character code and the state go in, and the helper's Long result is
                    // taken as the raw value for this index.
                    value = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                // The stored value is the helper result xor-ed with decodeKey and a fixed mask.
                values[index] = value xor (decodeKey xor 0x63ac783c8156cb00L)
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 21
                        val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 661
                        val nameKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 23601).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                -930504990, false, decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each value as a character.
            val result = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                result[state.a] = values[state.a].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameLength = 22 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                        val nameOffset = 659 - TextUtils.indexOf("", '0')
                        val nameKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 23601).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                -930504990, false, decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(result)
            val step = decodeCounterHigh + 67
            decodeCounterLow = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // The text comes back through the single-element out array; callers read out[0] and
            // intern it.
            out[0] = text
        }

        /**
         * Builds bytes as a running sum, starting at base * 3 + 100 and adding each table entry in
         * turn, until size bytes are written.
         */
        private fun decodeName(start: Short, base: Short, offset: Int): String {
            var index = 4 - offset * 4
            val table: ByteArray? = decodeTable
            // With start 0, size is 1; larger start values make the size zero or negative and the
            // ByteArray allocation fails.
            val size = 1 - start * 4
            var current = base * 3 + 100
            val bytes = ByteArray(size)
            var position: Int
            // Without a table, the first step adds the starting index to current and advances it
            // once.
            if (table == null) {
                val previous = index
                index++
                current += previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = current.toByte()
                if (next == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a
                    // character whose upper byte is zero.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![index]
                index++
                current += delta
                position = next
            }
        }
    }
}

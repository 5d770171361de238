/*
 * Turns a completed HTTP response into a VerificationResponse: a successful response body goes
 * through the JSON adapter, and a failed one is mapped to one of the fixed VerificationResponse
 * outcomes or thrown as an IOException. The class passes a transform lambda to
 * ResponseDeserializer, and that lambda calls the companion's deserialize, which delegates to
 * parseResponse. buildError assembles the exception text from two strings built by decodeString.
 * decodeString looks up helper methods reflectively through MethodCache, naming them with
 * decodeChunk. The companion's counter fields are mutable state shared by every instance and call,
 * and they are rewritten modulo 128 on several paths.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.network.internal.VerificationResponse
import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.hasErrorKey
import com.velberen.android.identity.networking.internal.toEApiError

import java.io.IOException
import java.lang.reflect.Method

import runtime.DecodeState
import runtime.MethodCache

/**
 * The adapter is captured only by the transform lambda, so every response this instance handles
 * goes through the same adapter.
 */
internal class VerificationResponseDeserializer(
    adapter: JsonAdapter<VerificationResponse.Success>,
) : ResponseDeserializer<VerificationResponse>(
    transform = { complete ->
        deserialize(adapter, complete)
    },
) {
    companion object {
        private val ENCODED_DATA = byteArrayOf()
        private const val DECODE_SEED = 71
        /**
         * Written at three places in decodeString, each time from opSequenceStep plus a constant
         * taken modulo 128.
         */
        private var opSequenceIndex = 0
        private var opSequenceStep = 1
        /**
         * callCounter and fallbackCounter feed each other, each one stored as the other plus a
         * constant modulo 128, so both stay in 0..127.
         */
        private var callCounter = 0
        private var fallbackCounter = 1
        private var keySeed = 1474948568

        /**
         * Builds the exception used when a failed response cannot be mapped to a
         * VerificationResponse; parseResponse throws it on two paths.
         */
        private fun buildError(complete: SimpleResponse.Complete): IOException {
            val zero = 2 % 2
            val maxVolume = AudioTrack.getMaxVolume()
            val prefixRotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20
            val prefixTable = charArrayOf()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val prefixLength = 23 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val prefixOffset = 246 - View.getDefaultSize(0, 0)
            val prefixOut = arrayOfNulls<Any>(1)
            // Each decodeString call fills slot 0 of its out array, which is why a one-element
            // array is created just before it.
            decodeString(prefixRotation, prefixTable, prefixLength, true, prefixOffset, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            // The message is the decoded prefix, then the HTTP status code, then the decoded
            // separator, then the raw response body.
            val builder = StringBuilder(prefix).append(complete.response.code)
            val separatorRotation = View.MeasureSpec.getMode(0) + 9
            val separatorTable = charArrayOf()
            val separatorLength = 11 - KeyEvent.getDeadChar(0, 0)
            val separatorOffset = TextUtils.lastIndexOf("", '0') + 243
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorRotation, separatorTable, separatorLength, true, separatorOffset, separatorOut)
            val message = builder.append((separatorOut[0] as String).intern())
                .append(complete.response.body).toString()
            val error = IOException(message)
            val step = fallbackCounter + 49
            callCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return error
        }

        // Decodes a shifted character table into a string and stores it in out[0].
        private fun decodeString(
            rotation: Int,
            table: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>,
        ) {
            val zero = 2 % 2

            // DecodeState carries the loop index (mark), the current table char and the rotation
            // amount, and it is passed to the reflective helper as both of its arguments.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.mark = 0
            // The loop relies on the reflective call below to advance state.mark; nothing else in
            // this loop changes it.
            while (state.mark < length) {
                state.current = table[state.mark]
                // Each table char is first shifted by offset; for example, with offset 246 a char
                // with code 10 becomes code 256.
                decoded[state.mark] = (offset + state.current.code).toChar()
                val mark = state.mark
                val c = decoded[mark]
                val key = keySeed

                // The shifted char and keySeed go to a reflectively loaded two-int method, and its
                // Char result replaces decoded[mark]. If the lookup misses, the method is loaded
                // once and cached under the same id.
                val charValue = try {
                    var method = MethodCache.lookupMethod(492690937)
                    if (method == null) {
                        val start: Byte = -1
                        val base = (start + 1).toByte()
                        method = MethodCache.loadMethod(
                            (Process.myPid() shr 22) + 68,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1150,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41096).toChar(),
                            -107704919,
                            false,
                            decodeChunk(start, base.toShort(), base.toInt()),
                            arrayOf(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[mark] = charValue
                try {
                    var method = MethodCache.lookupMethod(491453738)
                    if (method == null) {
                        val start: Byte = -1
                        val base = (-start).toByte()
                        method = MethodCache.loadMethod(
                            33 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.getOffsetAfter("", 0) + 2064,
                            (20750 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -108810886,
                            false,
                            decodeChunk(start, base.toShort(), (base - 1).toByte().toInt()),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the decoded chars left by rotation. For length 5 and shift 2, "abcde"
            // becomes "cdeab". The arraycopy bounds need the shift to be between 0 and length.
            if (rotation > 0) {
                val step = opSequenceStep + 23
                opSequenceIndex = step % 128
                val parity = step % 2
                state.shift = rotation
                val cs2 = CharArray(length)
                System.arraycopy(decoded, 0, cs2, 0, length)
                System.arraycopy(cs2, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(cs2, state.shift, decoded, 0, length - state.shift)
            }
            // Reverses the result into a fresh array; for example, "cdeab" becomes "baedc". As in
            // the first loop, the reflective call has to move state.mark forward.
            if (reverse) {
                val step = opSequenceStep + 85
                opSequenceIndex = step % 128
                val parity = step % 2
                val cs2 = CharArray(length)
                state.mark = 0
                while (state.mark < length) {
                    val loopStep = opSequenceStep + 1
                    opSequenceIndex = loopStep % 128
                    val loopParity = loopStep % 2
                    cs2[state.mark] = decoded[(length - state.mark) - 1]
                    try {
                        var method = MethodCache.lookupMethod(491453738)
                        if (method == null) {
                            val start: Byte = -1
                            val base = (-start).toByte()
                            method = MethodCache.loadMethod(
                                32 - ExpandableListView.getPackedPositionChild(0L),
                                KeyEvent.getDeadChar(0, 0) + 2064,
                                (20751 - View.combineMeasuredStates(0, 0)).toChar(),
                                -108810886,
                                false,
                                decodeChunk(start, base.toShort(), (base - 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed copy replaces decoded, so it becomes the string that is returned.
                decoded = cs2
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(decoded)
        }

        /**
         * A successful response is parsed from its body. A failure with no error key is thrown as
         * an IOException. Any other failure is converted to an EApiError and tested against the
         * matchers in a fixed order, and the first match decides the result.
         */
        private fun parseResponse(
            adapter: JsonAdapter<*>,
            complete: SimpleResponse.Complete,
        ): VerificationResponse {
            val i = 2 % 2
            return if (complete.isSuccessful) {
                val message = complete.response.body
                // The adapter is typed JsonAdapter<*>, so the parsed object is cast, and the cast
                // fails if the adapter yields something else.
                adapter.fromJson(message) as VerificationResponse
            } else if (!complete.response.hasErrorKey()) {
                throw buildError(complete)
            } else {
                val apiError: EApiError = complete.response.toEApiError()
                // Order matters. An error that satisfies both isCodeMatch and
                // isCodeOrConflictMatch yields VerificationLimitReached, because the first branch
                // wins.
                if (ApiErrorMatcher.isCodeMatch(apiError)) {
                    VerificationResponse.VerificationLimitReached
                } else if (ApiErrorMatcher.isCodeOrConflictMatch(apiError)) {
                    VerificationResponse.AccountLocked
                } else if (ApiErrorMatcher.matchesFlagged(apiError)) {
                    val denied = VerificationResponse.NumberCheckDenied
                    val step = fallbackCounter + 119
                    callCounter = step % 128
                    val parity = step % 2
                    denied
                } else if (ApiErrorMatcher.matches(apiError)) {
                    VerificationResponse.NumberCheckDenied
                } else if (ApiErrorMatcher.isLoginMatch(apiError)) {
                    val step = fallbackCounter + 19
                    callCounter = step % 128
                    val parity = step % 2
                    VerificationResponse.SimSwapCheckFailed
                } else if (ApiErrorMatcher.checkCode409(apiError)) {
                    val step = callCounter + 11
                    fallbackCounter = step % 128
                    val parity = step % 2
                    val denied = VerificationResponse.NumberCheckDenied
                    val nextStep = callCounter + 95
                    fallbackCounter = nextStep % 128
                    if (nextStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    denied
                } else if (!ApiErrorMatcher.isConflictMatch(apiError)) {
                    throw buildError(complete)
                } else {
                    VerificationResponse.DeviceConfidenceRateLimitError
                }
            }
        }

        // Builds a method name for the reflective lookup from ENCODED_DATA.
        private fun decodeChunk(start: Byte, base: Short, count: Int): String {
            var index = start + 4
            val data = ENCODED_DATA
            val doubled = count * 2
            var value = base * 2 + 112
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (data == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[index]
                position = next
            }
        }

        @JvmStatic
        fun deserialize(
            adapter: JsonAdapter<*>,
            complete: SimpleResponse.Complete,
        ): VerificationResponse {
            val i = 2 % 2
            val step = callCounter + 119
            fallbackCounter = step % 128
            val parity = step % 2
            // The parse happens before the parity check, so any exception from parseResponse
            // propagates first.
            val parseResponse = parseResponse(adapter, complete)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return parseResponse
        }
    }
}

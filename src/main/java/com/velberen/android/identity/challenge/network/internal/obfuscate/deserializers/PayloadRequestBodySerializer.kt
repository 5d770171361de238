/*
 * Turns a ValidateBypassNetworkRequestPayload into a request body. It serializes the payload with
 * the injected JsonAdapter and pairs that JSON with a media type parsed from a string decoded at
 * run time. toBody passes the work to buildBody, which decodes the media type text anew on every
 * call before creating the body. The companion's decodeString shifts each input char, transforms
 * it through a reflectively resolved method, and then may rotate the buffer left and reverse it.
 * decodeName supplies the resolver names, and the shared companion counters change throughout.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.challenge.network.internal.ValidateBypassNetworkRequestPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

import java.lang.reflect.Method

import o.CharShiftState
import o.MediaBrowserCompat

/**
 * The body text comes only from payloadAdapter, and this class never inspects the JSON it returns.
 */
class PayloadRequestBodySerializer(private val payloadAdapter: JsonAdapter<ValidateBypassNetworkRequestPayload>) : RequestBodySerializer<ValidateBypassNetworkRequestPayload> {

    override fun toBody(data: ValidateBypassNetworkRequestPayload): SimplerRequest.Body {
        val before = secondaryCounter + 75
        primaryCounter = before % 128
        val body = buildBody(data)
        val after = secondaryCounter + 61
        primaryCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return body
    }

    private fun buildBody(payload: ValidateBypassNetworkRequestPayload): SimplerRequest.Body {
        val before = primaryCounter + 31
        secondaryCounter = before % 128
        // The JSON is produced before the media type is decoded, so if toJson fails, no decoding
        // runs.
        val json = payloadAdapter.toJson(payload)
        // rotation, length and shift come from framework calls and go straight into decodeString.
        // rotation must not exceed length, or the arraycopy steps go out of bounds.
        val rotation = KeyEvent.normalizeMetaState(0) + 11
        val length = 16 - (ViewConfiguration.getEdgeSlop() shr 16)
        val shift = 116 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val mediaTypeOut = arrayOfNulls<Any>(1)
        decodeString(rotation, charArrayOf(), length, false, shift, mediaTypeOut)
        // The decoded text goes to MediaType.parse, and Body.create pairs the parsed type with the
        // JSON string.
        val body = SimplerRequest.Body.create(MediaType.parse((mediaTypeOut[0] as String).intern()), json)
        val after = primaryCounter + 21
        secondaryCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return body
    }

    private companion object {

        // Table and seed for building the names of reflectively resolved methods.
        private val nameBytes = byteArrayOf()
        private val nameSeed = 93

        // Branch counters mixed on every call.
        private var decodePrimaryCounter = 0
        private var decodeSecondaryCounter = 1
        private var primaryCounter = 0
        private var secondaryCounter = 1

        /**
         * charKey is passed along with each shifted char to the first resolved method, and nothing
         * here reassigns it.
         */
        private var charKey = 1474948418

        // Decodes an obfuscated string literal and stores it in out[0].
        fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, shift: Int, out: Array<Any?>) {
            // The CharShiftState object carries the loop cursor, the char being processed and the
            // rotation amount.
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            // state.index is advanced only inside the reflective call that receives state, so that
            // call decides when the loop ends.
            while (state.index < length) {
                val step = decodePrimaryCounter + 53
                decodeSecondaryCounter = step % 128
                state.current = encoded[state.index]
                // Each encoded char is raised by shift before the key transform; for example,
                // shift 116 on code 10 gives code 126. toChar keeps the low 16 bits of larger
                // sums.
                chars[state.index] = (shift + state.current.code).toChar()
                val target = state.index
                val current = chars[target]
                val key = charKey
                val decoded = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    // When the lookup returns null, the method is rebuilt with a parameter list of
                    // two ints, matching the invoke with current.code and charKey.
                    if (method == null) {
                        val first = 68 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val second = 1150 - Color.alpha(0)
                        val third = (41096 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val base: Byte = 0
                        val next = base
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -107704919, false,
                            decodeName(base, next.toInt(), next),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the resolved method's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 33
                        val second = 2064 - View.getDefaultSize(0, 0)
                        val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20751).toChar()
                        // nameSeed and 3 gives 1, and next gives 0, so decodeName receives
                        // sizeFactor 0 here and returns a one-char name.
                        val base = (nameSeed and 3).toByte()
                        val next = (base - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -108810886, false,
                            decodeName(base, next.toInt(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation places copy[rotation until length] first and copy[0 until rotation]
            // last; for example, with length 5 and rotation 2, abcde becomes cdeab. A rotation of
            // zero or less leaves the buffer untouched.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so when both apply, it mirrors the already rotated
            // buffer.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val step = decodePrimaryCounter + 9
                decodeSecondaryCounter = step % 128
                while (state.index < length) {
                    // Slot i reads from length - i - 1; for length 4, slots 0 to 3 take chars 3,
                    // 2, 1 and 0.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // This uses the same resolver id as the cursor call in the first loop, so
                        // both loops advance state.index through one method.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val first = 33 - View.MeasureSpec.getSize(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val second = 2064 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val third = (20751 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val base = (nameSeed and 3).toByte()
                            val next = (base - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -108810886, false,
                                decodeName(base, next.toInt(), next),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // Without reverse, the shifted, transformed and rotated buffer is used as it is.
            out[0] = String(chars)
        }

        // Builds a method name from the name table; each byte becomes one char with a zero high byte.
        fun decodeName(seed: Byte, offset: Int, sizeFactor: Byte): String {
            val bytes = nameBytes
            // The result has 1 - sizeFactor * 3 bytes, so sizeFactor must be zero or negative;
            // sizeFactor -1 gives four bytes with a last index of 3. Each byte after the first
            // adds the next table entry to the running value, truncated to 8 bits.
            var source = 3 - offset * 2
            var value = seed * 2 + 112
            val scaled = sizeFactor * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                value += source
            }
            while (true) {
                source++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += bytes[source]
                index = next
            }
        }
    }
}

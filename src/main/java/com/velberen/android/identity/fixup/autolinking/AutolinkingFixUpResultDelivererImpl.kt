/*
 * Keeps the key of one registered fix-up callback and, on show, completes that callback in the
 * repository with the given result. deliver must run first; otherwise show throws
 * IllegalStateException with a message built by decodeString. decodeString offsets each input
 * character, replaces it through a method resolved by reflection via MethodCache, then may rotate
 * and reverse the array. The reflected method names come from decodeMethodName.
 */
package com.velberen.android.identity.fixup.autolinking

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import decoding.DecoderState
import decoding.MethodCache
import java.lang.reflect.Method

internal class AutolinkingFixUpResultDelivererImpl(
    private val repository: FixUpCallbackRepository,
) : AutolinkingFixUpResultDeliverer {

    /**
     * Set by deliver and read by show; each deliver overwrites it, so only the latest key is
     * completed.
     */
    private var key: String? = null

    override fun deliver(fixUpResultKey: String) {
        key = fixUpResultKey
    }

    override fun show(fixUpResult: FixUpResult) {
        // The key is left in place after completing, so a repeated show completes the same key
        // again.
        repository.complete(
            key ?: throw IllegalStateException(
                decodeString(
                    31 - TextUtils.indexOf("", '0', 0, 0),
                    charArrayOf(),
                    45 - TextUtils.getCapsMode("", 0, 0),
                    true,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 236,
                ).intern(),
            ),
            fixUpResult,
        )
    }

    private companion object {
        // Data for the names of the methods used by the string decoder.
        private val METHOD_NAME_DATA = byteArrayOf()

        // Key passed to the character decoding method.
        private const val DECODE_KEY = 1474948547

        /**
         * Decodes an encoded string: each character is offset and decrypted, then the result is
         * rotated by [shift] and optionally reversed.
         */
        private fun decodeString(
            shift: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
        ): String {
            // The loop never increments state.index itself; progress depends on the reflective
            // step call further down mutating state.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character is first shifted by offset, e.g. offset 236 turns code 10 into
                // 246, before the decode call replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                try {
                    // cached returns a Method or null; only on null is one resolved from the
                    // arguments below.
                    var method = MethodCache.cached(492690937)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodCache.resolve(
                            69 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            1150 - Drawable.resolveOpacity(0, 0),
                            (KeyEvent.keyCodeFromString("") + 41096).toChar(),
                            -107704919,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    // Invoked as a static method with a null receiver; the boxed Char result
                    // overwrites the offset character.
                    result[position] = (method as Method).invoke(null, encoded.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
                // Moves the state to the next character.
                try {
                    var method = MethodCache.cached(491453738)
                    if (method == null) {
                        method = MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 33,
                            MotionEvent.axisFromString("") + 2065,
                            (20751 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -108810886,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by shift: length 5 and shift 2 turn abcde into cdeab; a shift above
            // length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                // A copy is needed because both copies read the unrotated order while overwriting
                // result.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                // Reversal fills a separate array; index again advances only through the
                // reflective step call.
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.cached(491453738)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(
                                33 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 2064,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeMethodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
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

        /**
         * Builds the name of a decoder method from [METHOD_NAME_DATA].
         */
        private fun decodeMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            // The value starts at 112 + 2 * valueSeed and each later byte subtracts the next data
            // entry, read from index 4 - 2 * indexSeed.
            val data = METHOD_NAME_DATA
            var index = 4 - indexSeed * 2
            var value = valueSeed * 2 + 112
            // With the calls' lengthSeed of 0, bytes has size 1 and last is 0, so the loop returns
            // after writing one byte without reading data.
            val bytes = ByteArray(1 - lengthSeed * 4)
            val last = -(lengthSeed * 4)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte directly to one character.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value -= data[index++]
            }
        }
    }
}

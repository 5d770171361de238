/*
 * Reads and writes a step-up eligibility failure as JSON: `fromJson` parses the text into a
 * `JSONObject`, converts the nested error object through `errorAdapter`, reads a reason string and
 * builds a `Failure`. `toJson` does the reverse: it nests the adapter's output and the error
 * message under two keys and passes the object to `serializeDispatch` for the final string. Every
 * JSON key and label is produced at run time by `decodeString`, which writes its result into
 * `out[0]` of a one-element array. The two ends of a grid decode are looked up by reflection and
 * invoked. `flowCounter` and `flowSeed` live in the companion, so all instances share them, and
 * each public call updates them in a fixed order; some parity checks on them throw instead of
 * returning.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch

import java.lang.reflect.Method

import decoder.MethodCache
import decoder.PairCipherState

import org.json.JSONObject

/**
 * JSON adapter for [SmartStepUpEligibilityResponse.Failure].
 *
 * @property errorAdapter The [ErrorInformation] JSON adapter.
 */
internal class SmartStepUpEligibilityFailureResponseJsonAdapter(
    private val errorAdapter: JsonAdapter<ErrorInformation>,
) : JsonAdapter<SmartStepUpEligibilityResponse.Failure> {
    /**
     * The result comes from `parseFailure`; the counter steps around it decide whether it is
     * returned. Example from the initial values (`flowSeed` 1): step 90 sets `flowCounter` to 90.
     * `parseFailure` then sets it to 70. `nextStep` is 147, so `flowSeed` becomes 19, and because
     * 147 is odd the failure is returned.
     */
    override fun fromJson(json: String): SmartStepUpEligibilityResponse.Failure {
        val step = flowSeed + 89
        flowCounter = step % 128
        // This must run between the two counter updates, because `parseFailure` overwrites
        // `flowCounter` and the value it leaves behind is what `nextStep` is built from.
        val failure = parseFailure(json)
        val nextStep = flowCounter + 77
        flowSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    private fun parseFailure(json: String): SmartStepUpEligibilityResponse.Failure {
        // `decodeString` hands back its text through this one-element array, so `parseLabel[0]` is
        // cast to `String` after the call returns. Each length and shift argument is a constant
        // plus a value read from the platform.
        val parseLabel = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
            (78 - KeyEvent.normalizeMetaState(0)).toByte(),
            charArrayOf(),
            parseLabel,
        )
        // The raw JSON text is passed twice, once at each end of the argument list, with the
        // decoded label between them.
        val jsonObject = JsonObjectParser.parseObject(json, (parseLabel[0] as String).intern(), json)
        val errorKey = arrayOfNulls<Any>(1)
        decodeString(
            16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (TextUtils.getTrimmedLength("") + 62).toByte(),
            charArrayOf(),
            errorKey,
        )
        // In org.json, `getJSONObject` throws `JSONException` when the key is absent or its value
        // is not an object, so a missing error block fails the whole parse.
        val errorObject = jsonObject.getJSONObject((errorKey[0] as String).intern())
        // Only the sign of this timeout (-1, 0 or 1) is used, added to 12 to form the decoded
        // label's length.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val errorLabel = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 12,
            (41 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
            charArrayOf(),
            errorLabel,
        )
        // The encoder is given the nested object, a label and `errorAdapter`. Its untyped result
        // is cast to `ErrorInformation` when the `Failure` is built, and that cast throws
        // `ClassCastException` on any other type.
        val decodedError = JsonObjectEncoder.encode(errorObject, (errorLabel[0] as String).intern(), errorAdapter)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val reasonKey = arrayOfNulls<Any>(1)
        decodeString(
            Color.green(0) + 12,
            (119 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte(),
            charArrayOf(),
            reasonKey,
        )
        // Android's `getString` coerces a non-string value to text, and it throws `JSONException`
        // only when the key has no mapping.
        val reason = jsonObject.getString((reasonKey[0] as String).intern())
        val failure = SmartStepUpEligibilityResponse.Failure(decodedError as ErrorInformation, reason)
        // From `flowSeed` 1, step is 70, which is even, so no exception is thrown. An odd step
        // throws `ArithmeticException` after the `Failure` has already been built.
        val step = flowSeed + 69
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return failure
    }

    /**
     * The parity is taken before `toJsonString` runs, so this check uses the counters as they
     * stood on entry. Example: `flowCounter` 0 gives step 59, so `flowSeed` becomes 59 and parity
     * is 1. `toJsonString` then computes 158, which is even, so the string is returned.
     */
    override fun toJson(value: SmartStepUpEligibilityResponse.Failure): String {
        val step = flowCounter + 59
        flowSeed = step % 128
        val parity = step % 2
        val json = toJsonString(value)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    private fun toJsonString(value: SmartStepUpEligibilityResponse.Failure): String {
        // The adapter's string output is parsed back into a `JSONObject` so that it nests as an
        // object rather than as an escaped string. This throws `JSONException` if that output is
        // not object text.
        val errorJson = JSONObject(errorAdapter.toJson(value.errorInformation))
        val serializable = JSONObject()
        val errorKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16,
            (View.getDefaultSize(0, 0) + 62).toByte(),
            charArrayOf(),
            errorKey,
        )
        // The two keys put here are decoded with different arguments from the ones in
        // `parseFailure`, yet they must yield the same text for a round trip to read back.
        serializable.put((errorKey[0] as String).intern(), errorJson)
        val reasonKey = arrayOfNulls<Any>(1)
        decodeString(
            12 - (ViewConfiguration.getEdgeSlop() shr 16),
            (119 - Drawable.resolveOpacity(0, 0)).toByte(),
            charArrayOf(),
            reasonKey,
        )
        serializable.put((reasonKey[0] as String).intern(), value.errorMessage)
        // The built object travels in a one-element array, together with two fixed ints and the
        // current time truncated to `Int`. The call's result must be a `String`, or the cast
        // throws.
        val json = serializeDispatch(
            arrayOf<Any?>(serializable),
            1627107733,
            -1627107733,
            System.currentTimeMillis().toInt(),
        ) as String
        val step = flowSeed + 99
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    /**
     * All state here is shared by every instance of the adapter and is updated without
     * synchronization.
     */
    private companion object {
        /**
         * This is the byte source that `methodName` walks to build reflective method names. Its
         * size also feeds the name arguments when the grid index method is resolved.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val SEED = 95

        // Counters that only steer the opaque branches.
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var flowCounter = 0
        private var flowSeed = 1

        /**
         * When this is non-null, each of its chars is remapped into a fresh copy that serves as
         * the grid. `alphabet` itself is never modified.
         */
        private var alphabet: CharArray? = charArrayOf()
        /**
         * Its code goes through the same reflective char mapping, and the char that comes back
         * gives the grid width used in every `row * width + column` index.
         */
        private var gridKey = '\ucfcf'

        /**
         * Decodes an encrypted string with a pair cipher over [alphabet] and stores it in `out[0]`.
         */
        private fun decodeString(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
            // The state holds the pair index and the two input chars. Its row and column fields
            // are read below but never assigned in this method, so their values come through the
            // reflective calls that receive `state`.
            val state = PairCipherState()
            var table = alphabet
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val step = decodeSeed + 15
                    decodeCounter = step % 128
                    val c = table[position]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The method is looked up by id first. Only when that lookup returns null
                        // is it resolved from three computed values, a flag, a name from
                        // `methodName`, and a single `int` parameter type.
                        var method: Any? = MethodCache.cached(-1302920988)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 41
                            val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1218
                            val third = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            val nameStart: Byte = 0
                            val nameEnd: Byte = nameStart
                            method = MethodCache.resolve(
                                first, second, third, 1453215924, false,
                                methodName(nameStart.toShort(), nameEnd, nameEnd),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the wrapper that reflection puts around exceptions, so the
                        // invoked method's own exception reaches the caller. A throwable that has
                        // no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                // From here on, `table` refers to the remapped copy, and the grid lookups below
                // index into it.
                table = mapped
            }
            val key = gridKey
            val width: Char
            try {
                val args = arrayOf<Any?>(key.code)
                var method: Any? = MethodCache.cached(-1302920988)
                if (method == null) {
                    val first = 41 - View.getDefaultSize(0, 0)
                    val second = 1217 - TextUtils.lastIndexOf("", '0', 0)
                    val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val nameStart: Byte = 0
                    val nameEnd: Byte = nameStart
                    method = MethodCache.resolve(
                        first, second, third, 1453215924, false,
                        methodName(nameStart.toShort(), nameEnd, nameEnd),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                // This applies the same reflective mapping as the alphabet loop, this time to
                // `gridKey`; the returned char's code is the grid width.
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // A char at an odd end has no partner, so it is decoded only by subtracting `shift`.
            // Example: length 13 gives a `pairLength` of 12, and `result[12]` is `input[12] -
            // shift`.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // Pairs are processed only when at least two chars remain, so lengths 0 and 1 skip the
            // grid entirely.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    val step = decodeSeed + 7
                    decodeCounter = step % 128
                    run pair@{
                        // In this branch both chars are read from the same index, so they always
                        // match, and the pair is decoded by `shift` alone.
                        if (step % 2 != 0) {
                            state.first = input[state.index]
                            state.second = input[state.index]
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        } else {
                            state.first = input[state.index]
                            state.second = input[state.index + 1]
                            // When both chars of a pair are equal, the grid is skipped and each
                            // char is only shifted back.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                                return@pair
                            }
                        }
                        // The column returned here is compared with `state.secondColumn` to choose
                        // one of the three grid cases.
                        val column: Int
                        try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = MethodCache.cached(655524774)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = 23 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1925
                                val third = ((ViewConfiguration.getTapTimeout() shr 16) + 4345).toChar()
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 3).toByte()
                                method = MethodCache.resolve(
                                    first, second, third, -1009003530, false,
                                    methodName(nameStart.toShort(), nameEnd, (nameEnd - 3).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the same-column case, the first output index comes from another
                        // reflective call, while the second is computed directly from the stored
                        // row and column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = MethodCache.cached(41266691)
                                if (method == null) {
                                    val first = KeyEvent.keyCodeFromString("") + 68
                                    val second = TextUtils.indexOf("", "", 0) + 1150
                                    val third = (ImageFormat.getBitsPerPixel(0) + 41097).toChar()
                                    val nameLength = NAME_BYTES.size.toByte()
                                    method = MethodCache.resolve(
                                        first, second, third, -423821741, false,
                                        methodName(0, nameLength, (nameLength - 4).toByte()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // The index advances by two whether the pair went through the grid or was only
                    // shifted.
                    state.index += 2
                    val nextStep = decodeSeed + 19
                    decodeCounter = nextStep % 128
                }
            }
            // A fixed mask is XORed into every char last, including the shift-only ones, so no
            // char of the result skips this step.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds the name of a reflectively looked up method from [NAME_BYTES].
         */
        private fun methodName(count: Short, seed: Byte, start: Byte): String {
            // The name is built as a running sum: it starts at `seed * 2 + 113`, and each further
            // byte adds the next entry of `source`. Only the low 8 bits of each sum are stored.
            // Example: `count` 0 makes `last` 0, so a single byte with value 113 (from `seed` 0)
            // is written and returned at once.
            val source = NAME_BYTES
            // Because `position` is incremented before each read, the first byte read sits at
            // index `4 - start * 4`, which is index 4 when `start` is 0.
            var position = 3 - start * 4
            var value = seed * 2 + 113
            val last = count * 4
            val out = ByteArray(last + 1)
            var outIndex: Int
            if (source == null) {
                value += position
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // Masking each byte with 0xff maps a negative byte to a char from 128 to 255
                    // instead of sign-extending it.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = source[position]
                outIndex++
                value = next + value
            }
        }
    }
}

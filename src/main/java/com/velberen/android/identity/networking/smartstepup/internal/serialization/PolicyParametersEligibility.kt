/*
 * Holds an eligibility head and an optional payload, and exposes them through getters, value
 * equality, hashing and a text form. Every accessor and override also steps the companion counters
 * stateLow and stateHigh modulo 128, and some of them branch on whether the stepped value is even
 * or odd. toString builds its fixed text with decodeString. decodeString turns a square character
 * table and a key char into usable values through reflectively invoked methods cached in
 * MethodCache. It then reverses a pairwise table substitution and XOR-unmasks each char.
 * unpackString supplies the name strings passed to those method lookups, built from cipherBytes.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoding.CipherState
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * Both values are private vals that are only read after construction, so an instance never changes
 * what it reports.
 */
class PolicyParametersEligibility(
    private val headValue: HeadEligibility,
    private val payloadValue: PayloadEligibility?
) {

    /**
     * Returns headValue after advancing both counters. From the initial stateLow 0 and stateHigh
     * 1, step is 91, stateHigh becomes 91 and next is 176. stateLow then becomes 48, and because
     * next is even the value is returned.
     */
    val head: HeadEligibility
        get() {
            val step = stateLow + 91
            stateHigh = step % 128
            val next = stateHigh + 85
            stateLow = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return headValue
        }

    /**
     * Reads stateHigh once as base, so both writes to stateLow come from the same value and the
     * second overwrites the first. From stateHigh 1, step is 74, stateLow becomes 74, and because
     * step is even payloadValue is returned, which may be null.
     */
    val payload: PayloadEligibility?
        get() {
            val base = stateHigh
            stateLow = (base + 19) % 128
            val step = base + 73
            stateLow = step % 128
            if (step % 2 != 0) {
                11 / 0
            }
            return payloadValue
        }

    companion object {
        private const val SEED = 238
        /**
         * unpackString reads its bytes from this array, and its size also feeds one of the lookup
         * arguments in decodeString.
         */
        private val cipherBytes = byteArrayOf()

        // Control-flow counters stepped on each call
        private var counterA = 0
        private var counterB = 1
        /**
         * These counters live in the companion, so every instance shares them. Each update is
         * taken modulo 128, which keeps them in 0..127.
         */
        private var stateLow = 0
        private var stateHigh = 1

        /**
         * When this is non-null, each char is passed through the reflectively loaded single-Int
         * method before use. The result is the square table that pair lookups index as row * width
         * + column.
         */
        private var tableChars: CharArray? = charArrayOf()
        /**
         * The code point of its decoded value becomes width, the side length of the table.
         */
        private var keyChar = '\ucfcf'

        // Decodes the input pair by pair through a square character table, then unmasks each char.
        @JvmStatic
        private fun decodeString(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
            // CipherState carries the current pair index and the chars, rows and columns that the
            // lookups read and write. The reflective calls receive it as their state arguments.
            val state = CipherState()
            var table = tableChars
            if (table != null) {
                val step = counterB + 69
                counterA = step % 128
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val encoded = table[index]
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The method is fetched from MethodCache by id and is only loaded when the
                        // cache has none. The same id serves the key char below.
                        var method: Any? = MethodCache.cached(-1302920988)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 40
                            val second = TextUtils.lastIndexOf("", '0', 0, 0) + 1219
                            val third = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            val count: Byte = 0
                            val start: Byte = count
                            method = MethodCache.load(
                                first, second, third, 1453215924, false,
                                unpackString(count.toShort(), start.toInt(), start.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures, so the cause is rethrown when one
                        // exists, which surfaces the underlying exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                }
                val next = counterA + 113
                counterB = next % 128
                table = decodedTable
            }
            val keyValue: Char = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = MethodCache.cached(-1302920988)
                if (method == null) {
                    val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 41
                    val second = 1218 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val third = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    val count: Byte = 0
                    val start: Byte = count
                    method = MethodCache.load(
                        first, second, third, 1453215924, false,
                        unpackString(count.toShort(), start.toInt(), start.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = keyValue.code
            val output = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                val step = counterB + 33
                counterA = step % 128
                if (step % 2 != 0) {
                    pairLength = length + 20
                    output[pairLength] = (input[pairLength].code / key).toChar()
                } else {
                    // For an odd length the trailing char has no partner, so it is unmasked alone
                    // by subtracting key, and the pair loop stops before it. Length 7 gives
                    // pairLength 6, with pairs starting at 0, 2 and 4.
                    pairLength = length - 1
                    output[pairLength] = (input[pairLength].code - key).toChar()
                }
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    val step = counterB + 57
                    counterA = step % 128
                    run pair@{
                        if (step % 2 != 0) {
                            state.first = input[state.index]
                            state.second = input[state.index]
                        } else {
                            state.first = input[state.index]
                            state.second = input[state.index + 1]
                        }
                        // Two equal chars skip the table lookup. Each just has key subtracted, and
                        // return@pair jumps to the index advance.
                        if (state.first == state.second) {
                            output[state.index] = (state.first.code - key).toChar()
                            output[state.index + 1] = (state.second.code - key).toChar()
                            return@pair
                        }
                        // This reflective call fills state with the rows and columns of the pair.
                        // Its returned column is compared against secondColumn to choose which
                        // rule applies.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method: Any? = MethodCache.cached(655524774)
                            if (method == null) {
                                val first = 23 - TextUtils.indexOf("", "")
                                val second = 1926 - Color.blue(0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val third = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4344).toChar()
                                val count: Byte = 0
                                val start = (count + 3).toByte()
                                method = MethodCache.load(
                                    first, second, third, -1009003530, false,
                                    unpackString(count.toShort(), start.toInt(), (start - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the columns match, a second reflective call gives the first output
                        // index, while the second index is computed directly from secondRow and
                        // secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method: Any? = MethodCache.cached(41266691)
                                if (method == null) {
                                    val first = View.resolveSizeAndState(0, 0, 0) + 68
                                    val second = 1150 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val third = (41096 - Drawable.resolveOpacity(0, 0)).toChar()
                                    val start = cipherBytes.size.toByte()
                                    method = MethodCache.load(
                                        first, second, third, -423821741, false,
                                        unpackString(0.toShort(), start.toInt(), (start - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Pairs in the same row shift each column one place left, wrapping
                            // around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the pair is treated as opposite corners of a rectangle:
                            // each output keeps its own row and takes the other char's column. Row
                            // 1 column 4 and row 3 column 0 map to indices 1 * width + 0 and 3 *
                            // width + 4.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // The index advances by two after every pair, including the equal-char case
                    // that left the run block early.
                    state.index += 2
                    val next = counterA + 99
                    counterB = next % 128
                }
            }
            // The XOR with 0x359a covers all length chars, including the trailing odd char handled
            // before the loop.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // The result is stored in out[0] rather than returned, so callers pass a one-element
            // array and cast that slot to String.
            out[0] = String(output)
        }

        @JvmStatic
        private fun unpackString(count: Short, start: Int, offset: Int): String {
            var position = 4 - offset * 2
            var value = start * 2 + 113
            val source = cipherBytes
            val last = count * 2
            val result = ByteArray(last + 1)
            var written = 0
            result[written] = value.toByte()
            // written++ compares before it increments, so the loop is entered only when more than
            // one byte is needed.
            if (written++ != last) {
                var delta = source[position].toInt()
                while (true) {
                    position++
                    value -= delta
                    result[written] = value.toByte()
                    if (written++ == last) {
                        break
                    }
                    delta = source[position].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Produces prefix, headValue, separator, payloadValue and a closing parenthesis, in that
     * order.
     */
    override fun toString(): String {
        val prefixLength = 33 - KeyEvent.keyCodeFromString("")
        val prefixKey = (60 - KeyEvent.getDeadChar(0, 0)).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, prefixKey, charArrayOf(), prefixOut)
        // Interning makes repeated calls return the same String instance for equal decoded text.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(headValue)
        val separatorLength = Color.red(0) + 10
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val separatorKey = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 61).toByte()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(separatorLength, separatorKey, charArrayOf(), separatorOut)
        val res = builder.append((separatorOut[0] as String).intern()).append(payloadValue).append(')').toString()
        // The counter step happens after the text is built, so it does not affect the returned
        // string.
        val step = stateHigh + 51
        stateLow = step % 128
        if (step % 2 != 0) {
            51 / 0
        }
        return res
    }

    /**
     * Combines the two values as headHash * 31 + payloadHash, with a null payload counting as 0. A
     * head hash of 7 and a null payload give 217.
     */
    override fun hashCode(): Int {
        val headHash = headValue.hashCode()
        val payload = payloadValue
        val payloadHash: Int
        if (payload == null) {
            val step = stateHigh + 99
            stateLow = step % 128
            payloadHash = 0
        } else {
            payloadHash = payload.hashCode()
        }
        val result = headHash * 31 + payloadHash
        val next = stateLow + 53
        stateHigh = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks identity first, then type, then headValue, then payloadValue. The type exit, the head
     * exit and the final true each step stateHigh from stateLow.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyParametersEligibility) {
            val step = stateLow + 89
            stateHigh = step % 128
            return false
        }
        if (headValue != other.headValue) {
            val step = stateLow + 113
            stateHigh = step % 128
            return step % 2 == 0
        }
        // Kotlin's != is a null-safe equals here, so two null payloads count as equal.
        if (payloadValue != other.payloadValue) {
            return false
        }
        val step = stateLow + 83
        stateHigh = step % 128
        return true
    }
}

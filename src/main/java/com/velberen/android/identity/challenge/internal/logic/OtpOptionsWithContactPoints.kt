/*
 * Pairs a set of OTP options with the contact points offered for them, splits those points by
 * kind, and defines value equality over the two constructor inputs. Its toString builds a prefix
 * and a separator at call time through the companion's decode. decode reverses a pairwise
 * substitution over a character grid whose alphabet and width come from reflected char-mapping
 * methods, then XORs every char. decodeName builds the names of those reflected methods, and
 * MethodRegistry either returns a cached method for a key or resolves it.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import obfuscation.MethodRegistry
import obfuscation.PairCipherState
import java.lang.reflect.Method

internal class OtpOptionsWithContactPoints(
    val options: OtpOptions,
    val contactPoints: List<ContactPoint>,
) {

    /**
     * Both lists are computed once at construction from contactPoints and keep its order; contact
     * points of any other kind appear in neither list.
     */
    val phones = contactPoints.filterIsInstance<ContactPoint.Phone>()
    val emailAddresses = contactPoints.filterIsInstance<ContactPoint.Email>()

    /**
     * Equality uses only options and contactPoints; phones and emailAddresses are derived from
     * contactPoints, so comparing them would add nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpOptionsWithContactPoints) return false

        if (options != other.options) return false
        if (contactPoints != other.contactPoints) return false

        return true
    }

    /**
     * Combines the same two fields as equals with the usual 31 multiplier, so equal instances give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = options.hashCode()
        result = 31 * result + contactPoints.hashCode()
        return result
    }

    override fun toString(): String {
        // Length and shift arguments come from Android platform calls folded into arithmetic;
        // intern() lets repeated toString calls share one instance per decoded text.
        val prefix = decode(
            38 - KeyEvent.getModifierMetaStateMask().toByte(),
            (77 - TypedValue.complexToFloat(0).compareTo(0.0f)).toByte(),
            charArrayOf()
        ).intern()
        val separator = decode(
            16 - (ViewConfiguration.getTapTimeout() shr 16),
            (8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            charArrayOf()
        ).intern()
        // The result has the shape prefix, options, separator, contactPoints, closing parenthesis.
        return StringBuilder(prefix).append(options).append(separator).append(contactPoints).append(')').toString()
    }

    companion object {
        /**
         * cipherAlphabet is mapped char by char into the grid alphabet, encodedWidth is mapped
         * into the grid's row width, and nameBytes feeds decodeName.
         */
        private val nameBytes = byteArrayOf()
        private val cipherAlphabet = charArrayOf()
        private val encodedWidth = '\ucfcf'

        /**
         * Decodes a string with a pair cipher over an alphabet prepared by a reflected char mapping.
         */
        private fun decode(length: Int, shift: Byte, input: CharArray): String {
            // The state carries the pair index, both chars and their rows and columns, and is
            // passed to the reflected helpers so they can read and fill it.
            val state = PairCipherState()
            // Each alphabet entry is the cipherAlphabet char at the same position passed through a
            // static int-to-char method found under key -1302920988; resolve runs only when the
            // cache has no entry.
            val alphabet = CharArray(cipherAlphabet.size) { position ->
                try {
                    val method = MethodRegistry.cached(-1302920988)
                        ?: MethodRegistry.resolve(
                            KeyEvent.getDeadChar(0, 0) + 41,
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 1218,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            1453215924,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    (method as Method).invoke(null, cipherAlphabet[position].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure thrown inside the helper, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The grid width is encodedWidth mapped by the same method and is used as an int in
            // all row and column arithmetic below.
            val width = try {
                val method = MethodRegistry.cached(-1302920988)
                    ?: MethodRegistry.resolve(
                        Color.red(0) + 41,
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1217,
                        View.MeasureSpec.getSize(0).toChar(),
                        1453215924,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last char outside any pair, and it is only shifted. For
            // length 5, pairEnd is 4, the pairs are 0-1 and 2-3, and output[4] is input[4] minus
            // shift.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // With pairEnd of 0 no pairs are processed, and only the final XOR loop runs.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical chars skips the grid; each char is simply shifted down.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // This helper receives the state and the width and returns a column that
                        // is compared with state.secondColumn to choose which grid rule applies.
                        val column = try {
                            val method = MethodRegistry.cached(655524774)
                                ?: MethodRegistry.resolve(
                                    ExpandableListView.getPackedPositionType(0L) + 23,
                                    TextUtils.lastIndexOf("", '0') + 1927,
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 4345).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state,
                                state, width.code, state, state, width.code,
                                state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a matching column, the first index comes from a second reflected
                        // helper and the second is row times width plus column.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val method = MethodRegistry.cached(41266691)
                                    ?: run {
                                        val size = nameBytes.size.toByte()
                                        MethodRegistry.resolve(
                                            68 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                            1150 - View.combineMeasuredStates(0, 0),
                                            (TextUtils.indexOf("", "", 0, 0) + 41096).toChar(),
                                            -423821741,
                                            false,
                                            decodeName(0, size, (size - 4).toByte().toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Integer.TYPE, Any::class.java
                                            )
                                        )
                                    }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one place left with wraparound. Adding
                            // width - 1 before the modulo keeps the result non-negative, so with
                            // width 5 column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Different row and column: each char takes the other's column within
                            // its own row, that is, the opposite corners of the rectangle the two
                            // span.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // As the last step, every output char, whether paired or only shifted, is XORed with
            // 0x359a.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Builds the name of a reflected method from [nameBytes].
         */
        private fun decodeName(count: Short, seed: Byte, offset: Short): String {
            // The first byte is seed * 2 + 113. Each later byte adds the next nameBytes entry to
            // this running value, and toByte keeps only its low 8 bits.
            var value = seed * 2 + 113
            val source = nameBytes
            val last = count * 2
            // position is incremented before the first read, so with offset 0 the first entry read
            // is nameBytes[4]; each unit of offset moves the start back by three.
            var position = 3 - offset * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff turns each signed byte into a char code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                index++
                value += next
            }
        }
    }
}

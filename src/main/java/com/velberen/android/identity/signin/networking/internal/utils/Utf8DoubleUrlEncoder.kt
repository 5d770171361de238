/*
 * Percent-encodes a string twice with URLEncoder, using a charset name that is built at run time
 * rather than stored as a literal. encodeOnce derives a length and a byte offset from framework
 * calls. It then has decodeString write the charset name into a one-slot array and interns that
 * name before encoding. decodeString first maps each cipherTable entry, and TABLE_WIDTH_KEY,
 * through a method fetched from MethodCache by numeric key, resolving it on a miss. It then walks
 * its input in pairs, choosing a case from rows and columns kept in a shared CipherState, and
 * finally XORs every output character. decodeName builds the method names passed to
 * MethodCache.resolve from nameData.
 */
package com.velberen.android.identity.signin.networking.internal.utils

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.net.URLEncoder
import support.CipherState
import support.MethodCache

/**
 * Lets encode be passed as a plain function value. The argument must be a String, or the cast
 * throws ClassCastException before any encoding happens.
 */
class Utf8DoubleUrlEncoder : Function1<Any?, Any?> {
    override fun invoke(url: Any?): Any? {
        return encode(url as String)
    }

    companion object {

        private val nameData = byteArrayOf()

        private val cipherTable = charArrayOf()

        private const val TABLE_WIDTH_KEY = '\ucfc9'

        @JvmStatic
        fun encode(url: String): String {
            // The second pass runs over the output of the first, so every escape sequence produced
            // by the inner call is itself escaped by the outer one.
            return encodeOnce(encodeOnce(url))
        }

        private fun encodeOnce(url: String): String {
            val length = View.resolveSize(0, 0) + 5
            val offset = (126 - KeyEvent.keyCodeFromString("")).toByte()
            // One-element array used as an out-parameter, because decodeString returns Unit and
            // writes its result into slot 0.
            val charset = arrayOfNulls<Any>(1)
            decodeString(length, offset, charArrayOf(), charset)
            // decodeString always fills slot 0 before returning, so the cast only fails if that
            // call throws. intern returns the canonical instance of the name.
            return URLEncoder.encode(url, (charset[0] as String).intern())
        }

        // Decodes a pair-substituted string; the substitution table and its width
        // are first passed through a reflectively resolved transform.
        private fun decodeString(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
            // CipherState carries the pair cursor (index), the two characters of the current pair,
            // and the row and column fields compared below. The same instance is passed to the
            // resolved methods.
            val state = CipherState()
            var table = cipherTable
            val decodedTable = CharArray(table.size)
            // The table is rebuilt entry by entry: each encoded char goes through a resolved
            // method that takes an Int and returns a Char. decodedTable keeps the same size as
            // cipherTable.
            for (position in table.indices) {
                val encoded = table[position]
                val decoded = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The cached method is tried first. resolve is only reached when lookup
                    // returns null, and it is given the parameter types the later invoke call
                    // needs.
                    var method = MethodCache.lookup(-1302920988)
                    if (method == null) {
                        val nameKey: Byte = 0
                        method = MethodCache.resolve(
                            41 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            1218 - Color.blue(0),
                            (android.os.Process.myTid() shr 22).toChar(),
                            1453215924,
                            false,
                            decodeName(nameKey.toInt(), nameKey.toShort(), nameData.size.toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error. Errors without a cause are
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                decodedTable[position] = decoded
            }
            // All later table lookups use the decoded characters, never the raw cipherTable
            // entries.
            table = decodedTable

            // width is the row length of the table, obtained by passing TABLE_WIDTH_KEY through
            // the same method as the table entries. Every flat index below is row * width +
            // column.
            val width = try {
                val args = arrayOf<Any?>(TABLE_WIDTH_KEY.code)
                var method = MethodCache.lookup(-1302920988)
                if (method == null) {
                    val nameKey: Byte = 0
                    method = MethodCache.resolve(
                        40 - TextUtils.indexOf("", '0'),
                        1218 - View.MeasureSpec.getMode(0),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        1453215924,
                        false,
                        decodeName(nameKey.toInt(), nameKey.toShort(), nameData.size.toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val pairLength: Int
            // With an odd length the last character has no partner, so it is shifted by offset
            // alone and only length - 1 characters are processed as pairs. For example, length 7
            // gives pairLength 6, and output[6] comes from input[6].
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // A pairLength of 0 skips the pair loop entirely, leaving only the XOR step below.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Two identical characters bypass the table: each is just shifted down by
                    // offset.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The rows and columns compared after this call are not assigned anywhere
                        // in this method. Only the returned column and state.secondColumn are set
                        // or read directly here.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = MethodCache.lookup(655524774)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameKey: Byte = 0
                                val nameIndex: Byte = nameKey
                                method = MethodCache.resolve(
                                    23 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    1926 - TextUtils.indexOf("", "", 0),
                                    (4344 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(nameKey.toInt(), nameIndex.toShort(), (nameIndex + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases follow: a column match uses another resolved call for the
                        // first index, equal rows shift both columns left, and anything else swaps
                        // the columns.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = MethodCache.lookup(41266691)
                                if (method == null) {
                                    val nameKey: Byte = 0
                                    val nameIndex: Byte = nameKey
                                    method = MethodCache.resolve(
                                        67 - android.os.Process.getGidForName(""),
                                        TextUtils.lastIndexOf("", '0') + 1151,
                                        (41096 - View.MeasureSpec.getMode(0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeName(nameKey.toInt(), nameIndex.toShort(), nameIndex.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo moves one column left with
                            // wraparound and never goes negative. For example, width 5 turns
                            // column 0 into (0 + 4) % 5 = 4 and column 3 into 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // Each character keeps its own row and takes the other's column. For
                            // example, with width 5, (row 1, column 3) and (row 2, column 0) give
                            // indices 1*5+0 = 5 and 2*5+3 = 13.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The cursor lives in state rather than a local, so it is advanced here by
                    // exactly one pair per iteration.
                    state.index += 2
                }
            }
            // The XOR runs over every position, including the odd tail and identical pairs, so it
            // is the last step for each character.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            // The decoded string is handed back through the caller's one-slot array.
            out[0] = String(output)
        }

        // Builds the name passed to the method resolver from the encoded name bytes.
        private fun decodeName(lengthKey: Int, indexKey: Short, valueKey: Short): String {
            // Builds a byte string whose first byte comes from valueKey. Each later byte is the
            // previous one minus the next nameData byte, starting at index 4 - indexKey*3. With
            // lengthKey 0, as every caller here passes, length is 1, the loop returns after one
            // byte and nameData is never read.
            var value = 121 - valueKey * 2
            val data = nameData
            val length = 1 - lengthKey * 3
            var index = 4 - indexKey * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many
                    // characters as there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -data[index] + value
                index++
                position = next
            }
        }
    }
}

/*
 * Computes a digest of a string and renders it as text, where the digest algorithm name, the
 * charset name and the per-byte format pattern are each produced at runtime by the companion's
 * decodeChars rather than written as literals. decodeChars builds its lookup alphabet and grid
 * width by passing chars through reflected methods that MethodCache finds by numeric key, loading
 * and caching them on a miss. It then rewrites the input two chars at a time by grid position and
 * XORs every char. hash calls decodeChars three times and feeds the results to MessageDigest,
 * Charset and String.format, and any Exception on that path is logged and turned into an empty
 * string.
 */
package com.velberen.android.identity.common

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger

import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import runtime.CipherState
import runtime.MethodCache

/**
 * Hash utility functions
 */
class HashUtils(
    @JvmField var logger: IdentityLogger = NoOpIdentityLogger()
) {
    internal companion object {
        /**
         * Source bytes read by decodeLiteral; the size of this array is also passed as the seed
         * for one method-name lookup in decodeChars.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Alphabet read by decodeChars; when it is non-null each entry is remapped into a new
         * local array, and the shown code never assigns to this field.
         */
        private var table: CharArray? = charArrayOf()

        /**
         * Raw grid width; decodeChars passes its code through a reflected method to get the row
         * length used in every index calculation.
         */
        private var encodedWidth: Char = '\ucfcf'

        /**
         * Builds count*4+1 bytes: the first is seed*2+113, and each later one is the running value
         * minus the next source byte, read from offset*2+4 onward. With count 0 no source byte is
         * read, so decodeLiteral(0, 0, 0) yields one char with byte 113, and seed 3 gives 119.
         */
        private fun decodeLiteral(offset: Short, count: Byte, seed: Short): String {
            var position = offset * 2 + 4
            val source = encodedBytes
            var current = seed * 2 + 113
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // count*4+1.
                    return String(bytes, StandardCharsets.ISO_8859_1)
                }
                index++
                current = -source[position] + current
                position++
            }
        }

        /**
         * Decodes an obfuscated string into out[0] by substituting character pairs
         * through the decoded lookup table.
         */
        private fun decodeChars(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
            val state = CipherState()
            var alphabet = table
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (position in alphabet.indices) {
                    decoded[position] = try {
                        // MethodCache is asked by key first; only on a miss is the method loaded
                        // with these descriptor arguments and a name from decodeLiteral.
                        var method = MethodCache.cachedMethod(-1302920988)
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                41, 1218, '\u0000', 1453215924, false,
                                decodeLiteral(0, 0, 0), arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, alphabet[position].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, falling back to e when there is no cause.
                        throw e.cause ?: e
                    }
                }
                // Every later grid lookup indexes this remapped alphabet, not table.
                alphabet = decoded
            }
            val width: Char = try {
                var method = MethodCache.cachedMethod(-1302920988)
                if (method == null) {
                    method = MethodCache.loadMethod(
                        41, 1218, '\u0000', 1453215924, false,
                        decodeLiteral(0, 0, 0), arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // For an odd length the last char has no partner and is only shifted down. For
            // example, length 7 handles index 6 here and pairs indices 0 through 5 below.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // Two identical chars skip the grid entirely; both are just shifted down by
                    // shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The reflected call receives the shared state and the width. Its result
                        // is compared with state.secondColumn to choose one of the three rewrite
                        // rules below.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodCache.cachedMethod(655524774)
                            if (method == null) {
                                method = MethodCache.loadMethod(
                                    23, 1926, '\u10f9', -1009003530, false,
                                    decodeLiteral(0, 0, 3),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodCache.cachedMethod(41266691)
                                if (method == null) {
                                    method = MethodCache.loadMethod(
                                        68, 1150, '\ua088', -423821741, false,
                                        decodeLiteral(0, 0, encodedBytes.size.toShort()),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid indices are row-major: row * width + column.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise each position keeps its row and takes the other position's
                            // column.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Advancing by 2 stays in bounds because pairLength is always even.
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // Every char, including the shifted ones, is XORed with 0x359a as the final step.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The result is returned through out[0], so callers pass a one-element array and cast
            // the entry back to String.
            out[0] = String(result)
        }
    }

    /**
     * Generates a hash of the given input
     * @param input content to hash
     * @return the hash as a string, or an empty string if hashing fails
     */
    fun hash(input: String): String {
        return try {
            val algorithm = arrayOfNulls<Any>(1)
            decodeChars(7, 64, charArrayOf(), algorithm)
            // intern returns the canonical instance of the decoded name. An unrecognised name
            // makes getInstance throw, and the catch below handles it.
            val digest = MessageDigest.getInstance((algorithm[0] as String).intern())
            val charsetName = arrayOfNulls<Any>(1)
            decodeChars(5, 91, charArrayOf(), charsetName)
            // The charset decides how the input chars become the bytes that are digested, so a
            // different name gives a different hash for the same input.
            val charset = Charset.forName((charsetName[0] as String).intern())
            val result = digest.digest(input.toByteArray(charset))
            val buffer = StringBuilder()
            // Each digest byte is formatted separately, and the format pattern is decoded again on
            // every iteration.
            result.forEach { b ->
                val format = arrayOfNulls<Any>(1)
                decodeChars(4, 37, charArrayOf(), format)
                buffer.append(String.format((format[0] as String).intern(), b))
            }
            buffer.toString()
        } catch (e: Exception) {
            // Only Exception is caught, so Errors still propagate. orEmpty covers a null message,
            // and the caller sees failure only as the empty string.
            logger.log(e.message.orEmpty(), e, android.util.Log.ERROR)
            ""
        }
    }
}

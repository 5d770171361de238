/*
 * Holds a stack object and three path strings read from RemotePaths, exposing them through
 * read-only properties and a getter. Equality and hashing depend on the stack alone. toString gets
 * its prefix from decodeChars, which works through its input in two-character blocks. Each block
 * runs 16 rounds that call a helper method looked up through MethodCache. The names used for those
 * lookups come from decodeString, which derives bytes from the companion's pool.
 */
package com.velberen.android.identity.challenge.internal.network

import android.os.SystemClock
import com.velberen.android.identity.networking.internal.SimpleStack
import runtime.CharCursor
import runtime.MethodCache
import java.lang.reflect.Method

class EndpointProvider(private val stackRef: SimpleStack) {

    companion object {
        /**
         * Byte source that decodeString subtracts from, one entry for each character after the
         * first.
         */
        private val stringPool: ByteArray = byteArrayOf()
        /**
         * Key characters mixed into the helper's arguments: C and A enter the second argument
         * after an XOR with a fixed long, while D and B pass through as the fourth argument.
         */
        private var charKeyA: Char = '\u887d'
        private var charKeyB: Char = '\u0fd3'
        private var charKeyD: Char = '\u254f'
        private var charKeyC: Char = '\u9a1c'

        // Builds a short name from the byte pool, one byte per character.
        @JvmStatic
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(count: Short, seedState: Byte, checksum: Int): String {
            val charValues = ByteArray(1 + seedState * 4)
            var i = -1
            var pointer = checksum * 2 + 4
            // The first character's value is 99 minus count, and each later one is the previous
            // value minus the next pool byte, starting at index checksum * 2 + 4.
            var stateValue = 99 - count
            val last = seedState * 4
            while (true) {
                i++
                charValues[i] = stateValue.toByte()
                // The result has seedState * 4 + 1 characters; with seedState 0 the loop returns
                // on its first pass without reading the pool.
                if (i == last) {
                    // The deprecated String(byte[], hibyte) constructor gives every character a
                    // high byte of zero.
                    return java.lang.String(charValues, 0).toString()
                }
                stateValue -= stringPool[pointer]
                pointer++
            }
        }
    }

    private val stack: SimpleStack = stackRef

    /**
     * These fields are read once at construction: suffix takes textThird while pathThird takes
     * textSecond, and the getters below return these stored values.
     */
    private val basePath = RemotePaths.textFirst

    private val suffix = RemotePaths.textThird

    private val pathThird = RemotePaths.textSecond

    override fun toString(): String {
        val uptimeMillis = SystemClock.uptimeMillis()
        val decoded = arrayOfNulls<Any>(1)
        // compareTo yields 1 for any positive uptime, so the length passed is 42, or 41 when
        // uptime is exactly zero.
        decodeChars(uptimeMillis.compareTo(0L) + 41, charArrayOf(), decoded)
        return buildString {
            append((decoded[0] as String).intern())
            append(stack)
            append(')')
        }
    }

    override fun hashCode(): Int {
        // Hashes only the stack, matching equals, so providers with equal stacks hash alike
        // whatever their path fields hold.
        return stack.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Identical references are equal, and a non-EndpointProvider is never equal; otherwise
        // only the stacks are compared.
        if (this !== other) {
            if (other is EndpointProvider) {
                if (stack != other.stack) {
                    return false
                }
            } else return false
        }
        return true
    }

    val stackProperty: SimpleStack
        get() = stackRef

    val basePathProperty: String
        get() = basePath

    val pathThirdProperty: String
        get() = pathThird

    fun getSuffix(): String {
        return suffix
    }

    // Decrypts the characters two at a time in 16 rounds, using helpers resolved by reflection.
    private fun decodeChars(
        length: Int,
        encoded: CharArray,
        out: Array<Any?>
    ) {
        val cursor = CharCursor()
        val charArray = CharArray(encoded.size)
        cursor.value = 0

        // Input length must be even, or reading encoded[cursor.value + 1] runs past the end on the
        // last block.
        while (cursor.value < encoded.size) {
            val charArray1 = CharArray(2)
            charArray1[0] = encoded[cursor.value]
            charArray1[1] = encoded[cursor.value + 1]
            var n3 = 0
            // n5 starts at 58224 and drops by 40503 after each round, so it is 17721 in the second
            // round and negative from the third on.
            var n5 = 58224
            while (n3 < 16) {
                val char1 = charArray1[1]
                val char2 = charArray1[0]
                // Each round first replaces the second character using the first one, then
                // replaces the first using the newly updated second, so the two half-steps must
                // keep this order.
                charArray1[1] = try {
                    // Uses the cached method for this id when present, and otherwise resolves one
                    // that takes four int parameters.
                    val method = MethodCache.cachedMethod(-20413153)
                        ?: MethodCache.resolveMethod(
                            35, 695, 10528.toChar(), 436327759, false, decodeString(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    (method as Method).invoke(
                        null,
                        *arrayOf<Any?>(
                            char1.code,
                            (char2.code + n5) xor ((char2.code shl 4) +
                                (charKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code),
                            char2.code ushr 5,
                            charKeyD.code
                        )
                    ) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to surface the helper's own exception.
                    throw e.cause ?: e
                }
                val char3: Char = charArray1[0]
                val char4 = charArray1[1]
                charArray1[0] = try {
                    val method2 = MethodCache.cachedMethod(-20413153)
                        ?: MethodCache.resolveMethod(
                            35, 695, 10528.toChar(), 436327759, false, decodeString(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    (method2 as Method).invoke(
                        null,
                        *arrayOf<Any?>(
                            char3.code,
                            (char4.code + n5) xor ((char4.code shl 4) +
                                (charKeyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code),
                            char4.code ushr 5,
                            charKeyB.code
                        )
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                n3 += 1
                n5 -= 40503
            }
            charArray[cursor.value] = charArray1[0]
            charArray[cursor.value + 1] = charArray1[1]
            // Advances the cursor to the next pair.
            try {
                // The same cursor is passed twice, and the while loop relies on this call to move
                // cursor.value forward.
                val advance = MethodCache.cachedMethod(180711233)
                    ?: MethodCache.resolveMethod(
                        25, 1809, 0.toChar(), -301187311, false, decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (advance as Method).invoke(
                    null, *arrayOf<Any?>(cursor, cursor)
                )
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length characters are kept.
        out[0] = String(charArray, 0, length)
    }
}

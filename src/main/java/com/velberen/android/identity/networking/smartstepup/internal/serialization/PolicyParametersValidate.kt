/*
 * Pairs a HeadValidate with a PayloadValidate<T> as a value whose equality and hash depend on both
 * parts. toString builds its text from the two parts plus a prefix and a separator that
 * decodeString produces when it is called. decodeString runs each character through two methods
 * fetched from MethodCache, the second one sharing the CipherState between steps. decodeName
 * supplies a string argument to each of those lookups.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

class PolicyParametersValidate<T>(

    val head: HeadValidate,
    val payload: PayloadValidate<T>

) {

    override fun toString(): String {
        // decodeString returns its result in the first slot of a one-element array, so the cast
        // reads that slot after the call.
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(head)
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), separatorOut)
        return builder.append((separatorOut[0] as String).intern()).append(payload).append(')').toString()
    }

    /**
     * The hash is head*31+payload, so a head hash of 2 and a payload hash of 5 give 67. Objects
     * that are equal under equals always get equal hashes.
     */
    override fun hashCode(): Int {
        return head.hashCode() * 31 + payload.hashCode()
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // The star projection is needed because T is erased at runtime, so values with different T
        // but equal head and payload count as equal.
        if (other !is PolicyParametersValidate<*>) return false

        if (head != other.head) return false
        if (payload != other.payload) return false
        return true
    }

    companion object {
        @JvmStatic
        private val keyBytes: ByteArray = byteArrayOf()
        @JvmStatic
        private val keySeed: Int = 75
        private val cipherKey: Long = -3372950748056926729L

        // Decrypts the encoded characters and stores the resulting text in out[0].
        private fun decodeString(
            seed: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            // dec carries position and offset between steps. Starting at 4 skips the first four
            // decrypted characters, which serve only as XOR keys and are left out of the result.
            val dec = CipherState()
            val elements = CipherState.decrypt(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
            dec.position = 4
            while (dec.position < elements.size) {
                dec.offset = dec.position - 4
                val index = dec.position
                // Each character is XORed with one of the first four, cycling by position % 4, so
                // at position 6 the key is elements[2].
                val mixed = (elements[dec.position].code xor elements[dec.position % 4].code).toLong()
                val offset = dec.offset.toLong()
                val key = cipherKey
                elements[index] = try {
                    // The cache is checked first, and resolve runs only when get returns null.
                    var method = MethodCache.get(-2017583314)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.argb(0, 0, 0, 0) + 25,
                            1834 - ExpandableListView.getPackedPositionType(0L),
                            (38002 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1668763518,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to expose the underlying exception.
                    throw e.cause ?: e
                }
                // The resolved method updates the loop state held in dec.
                try {
                    var method = MethodCache.get(1673083216)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 31,
                            435 - TextUtils.indexOf("", '0', 0),
                            (31775 - uptimeMillis.compareTo(0L)).toChar(),
                            -2022676224,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, dec, dec)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // At least four decrypted characters must exist, and the text is everything after
            // them.
            out[0] = String(elements, 4, elements.size - 4)
        }

        /**
         * The first byte comes from base, and each later byte subtracts the next keyBytes entry.
         * With start 0, as in both calls here, the buffer holds one byte and keyBytes is never
         * read.
         */
        private fun decodeName(start: Short, count: Byte, base: Int): String {
            val length = start * 3
            val source = keyBytes
            var value = base * 2 + 118
            var position = 4 - count * 3
            val buffer = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            while (true) {
                buffer[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val delta = source[position]
                position++
                index = next
                value = -delta + value
            }
        }
    }
}

/*
 * Pairs a feature name with a feature session id and builds its text form from two strings that a
 * block cipher produces at run time instead of from literals. toString asks decrypt for a prefix
 * and a separator. decrypt runs each pair of ints through sixteen Feistel rounds. The round step
 * and the per-block steps are methods that invokeHidden finds by reflection and caches.
 * buildMethodName spells the names of those methods from METHOD_NAME_DATA.
 */
package com.velberen.android.identity.analytics.common.internal

import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

data class FeatureNameWithSessionId(
    val featureName: String,
    val featureSessionId: String,
) {
    /**
     * Replaces the generated data-class text with prefix + featureName + separator +
     * featureSessionId + ')'.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decrypt(37, intArrayOf(), prefix)
        val separator = arrayOfNulls<Any>(1)
        decrypt(19, intArrayOf(), separator)
        val sb = StringBuilder((prefix[0] as String).intern())
        sb.append(featureName)
        sb.append((separator[0] as String).intern())
        sb.append(this.featureSessionId)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        // Byte deltas from which the names of the reflectively resolved helpers are built
        private val METHOD_NAME_DATA = byteArrayOf()

        // Key material of the string cipher
        private val CIPHER_KEY = intArrayOf()

        // Decrypts the packed string data into out[0], keeping the first length chars
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each int yields two chars, so the output holds data.size * 2 chars. Each pass reads
            // two ints and writes four chars.
            val result = CharArray(data.size * 2)
            // The key is a same-sized array filled from a second transformKey call, and the
            // per-block helper calls receive it.
            val transformedKey = transformKey(CIPHER_KEY)
            val key = IntArray(transformedKey.size)
            System.arraycopy(transformKey(CIPHER_KEY), 0, key, 0, transformedKey.size)
            state.ICustomTabsCallback = 0
            // Each pass reads data[i] and data[i + 1], so data must hold pairs of ints.
            while (state.ICustomTabsCallback < data.size) {
                // Each int is split into high and low 16-bit chars and then recombined. For
                // example, 0x00410042 gives chars 0x41 and 0x42 and the half value 0x00410042
                // again.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(key)
                // Sixteen Feistel rounds over the two halves of the block
                for (round in 0 until 16) {
                    // The left half is mixed with key[round] before the round function, so the key
                    // needs entries 0 to 15 here.
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor key[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    // The result is the new right half. Below, the left half takes the old right
                    // half, which is the usual Feistel swap.
                    val next = invokeHidden(-359089511, arrayOf<Any?>(state, mixed, state, state)) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            29, 1754, 0.toChar(), 240249545, false,
                            buildMethodName(-1, 0, 1),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                                Any::class.java,
                            ),
                        )
                    } as Int
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // Undoes the swap from the last round. Both halves are then mixed with key[16] and
                // key[17], so the key needs at least 18 entries.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor key[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor key[17]
                // ushr keeps the top 16 bits without sign fill, so each half splits back into
                // exactly two chars.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(key)
                // Int index i maps to chars 2i to 2i+3, which is why the result is twice the data
                // length.
                result[state.ICustomTabsCallback * 2] = block[0]
                result[state.ICustomTabsCallback * 2 + 1] = block[1]
                result[state.ICustomTabsCallback * 2 + 2] = block[2]
                result[state.ICustomTabsCallback * 2 + 3] = block[3]
                invokeHidden(-2047896294, arrayOf<Any?>(state, state)) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        24, 914, 51742.toChar(), 1629930826, false,
                        buildMethodName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            }
            // length trims trailing padding and must not exceed the result size, or the String
            // constructor throws.
            out[0] = String(result, 0, length)
        }

        // Maps every key entry through the reflectively resolved helper
        private fun transformKey(source: IntArray): IntArray {
            val transformed = IntArray(source.size)
            for (i in source.indices) {
                // Each key entry is passed as a single primitive int to the resolved static
                // method.
                transformed[i] = invokeHidden(-1091570964, arrayOf<Any?>(source[i])) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        15, 597, 54782.toChar(), 1512481468, false,
                        buildMethodName(-1, 0, 6),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                } as Int
            }
            return transformed
        }

        // Looks up the cached method (or resolves it) and invokes it statically, rethrowing the real cause
        private fun invokeHidden(cacheKey: Int, args: Array<Any?>, lookup: () -> Any?): Any? {
            try {
                // The method cached under cacheKey is used when present. Otherwise lookup resolves
                // it, and it must be a Method.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheKey) ?: lookup()
                // A null receiver means the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's exception, so the cause is rethrown for callers to
                // see. When there is no cause, e itself is thrown.
                throw e.cause ?: e
            }
        }

        /**
         * Produces count * 3 + 1 bytes. The first byte is 116 - seed, and each next byte adds
         * METHOD_NAME_DATA[offset + 5 + k]. With count 0, as in every call here, the result is one
         * byte and no delta is read.
         */
        private fun buildMethodName(offset: Byte, count: Int, seed: Byte): String {
            val size = count * 3 + 1
            var value = 116 - seed
            var index = offset + 4
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                position++
                if (position == size) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += METHOD_NAME_DATA[index]
            }
        }
    }
}

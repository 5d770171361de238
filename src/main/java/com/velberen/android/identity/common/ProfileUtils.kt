/*
 * Shortens profile values and hashes them. `hash` hands each call to a new `HashUtils` built with
 * the current logger. The static `truncate` keeps at most the first four characters and adds a
 * suffix string. That suffix comes from `decryptBlock`, a 16-round Feistel routine over two-word
 * blocks, which writes its text into a one-slot array. `decryptBlock` converts the `keys` table
 * through methods looked up by reflection, and `decodeString` builds the name argument for each
 * lookup.
 */
package com.velberen.android.identity.common

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * The logger is a public mutable field, so each `hash` call passes whatever logger is set at that
 * moment.
 */
class ProfileUtils(@JvmField var logger: IdentityLogger = NoOpIdentityLogger()) {

    /**
     * A new `HashUtils` is built on each call, so a logger change made between calls takes effect
     * on the next call.
     */
    fun hash(value: String): String {
        return HashUtils(logger).hash(value)
    }

    companion object {
        @JvmStatic
        fun truncate(value: String): String {
            // Values of four characters or fewer are kept whole; the substring over the full
            // length returns the same text.
            if (value.length <= 4) {
                // `decryptBlock` returns its result through this one-element array; `out[0]` is
                // then cast to `String` and interned before being appended.
                val out = arrayOfNulls<Any>(1)
                decryptBlock(8 - TextUtils.getCapsMode("", 0, 0), intArrayOf(), out)
                return value.substring(0, value.length) + (out[0] as String).intern()
            }
            // Longer values keep only the characters at indices 0 to 3, so "abcdef" keeps "abcd"
            // before the suffix is added.
            val out = arrayOfNulls<Any>(1)
            decryptBlock(8 - View.resolveSize(0, 0), intArrayOf(), out)
            return value.substring(0, 4) + (out[0] as String).intern()
        }

        /**
         * Byte table that `decodeString` reads from when it builds strings longer than one byte.
         */
        private val encodedBytes: ByteArray? = ByteArray(0)
        /**
         * Source words for the round keys; each element is passed through a reflected single-int
         * method before use.
         */
        private var keys: IntArray? = IntArray(0)

        // Decodes the given words block by block with a 16-round Feistel scheme and stores the text in out[0].
        private fun decryptBlock(outLength: Int, words: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val chars = CharArray(4)
            val result = CharArray(words.size * 2)
            var expandedKeys = keys
            if (expandedKeys != null) {
                val decodedKeys = IntArray(expandedKeys.size)
                for (i in expandedKeys.indices) {
                    // Each key is converted by a static method taking one int. That method comes
                    // from `MethodCache.lookupMethod`, or from `resolveMethod` when the lookup
                    // yields null.
                    decodedKeys[i] = try {
                        val reflectedTmp = MethodCache.lookupMethod(-1091570964)
                            ?: MethodCache.resolveMethod(
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 16,
                                (android.os.Process.myTid() shr 22) + 597,
                                (54781 - android.os.Process.getGidForName("")).toChar(),
                                1512481468,
                                false,
                                decodeString(0.toByte(), (-1).toByte(), 0.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (reflectedTmp as Method).invoke(null, expandedKeys[i]) as Int
                    } catch (t: Throwable) {
                        // Rethrowing the cause unwraps the exception that the reflected call
                        // wrapped, so callers see the original error.
                        throw t.cause ?: t
                    }
                }
                expandedKeys = decodedKeys
            }
            // The array length is taken from the first conversion pass, while the round key values
            // are copied from the second pass.
            val length = expandedKeys!!.size
            val roundKeys = IntArray(length)
            var expandedKeys2Tmp = keys
            if (expandedKeys2Tmp != null) {
                val decodedKeys = IntArray(expandedKeys2Tmp.size)
                for (i in expandedKeys2Tmp.indices) {
                    decodedKeys[i] = try {
                        val reflectedTmp = MethodCache.lookupMethod(-1091570964)
                            ?: MethodCache.resolveMethod(
                                15 - (android.os.Process.myPid() shr 22),
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 598,
                                (54782 - View.MeasureSpec.getMode(0)).toChar(),
                                1512481468,
                                false,
                                decodeString(0.toByte(), (-1).toByte(), 0.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (reflectedTmp as Method).invoke(null, expandedKeys2Tmp[i]) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                expandedKeys2Tmp = decodedKeys
            }
            System.arraycopy(expandedKeys2Tmp, 0, roundKeys, 0, length)
            state.index = 0
            while (state.index < words.size) {
                // Each word supplies two chars, its high and low 16 bits; for example, 0x00010002
                // gives char codes 1 and 2. Two words are repacked into the left and right 32-bit
                // halves.
                chars[0] = (words[state.index] shr 16).toChar()
                chars[1] = words[state.index].toChar()
                chars[2] = (words[state.index + 1] shr 16).toChar()
                chars[3] = words[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                CipherState.expandKeys(roundKeys)
                // Each round XORs the left half with one round key and passes the result through
                // `CipherState.mix`. The reflected four-argument call turns the state and that
                // value into the new right half.
                for (l in 0 until 16) {
                    state.left = state.left xor roundKeys[l]
                    val mixed = CipherState.mix(state.left)
                    val tmpVal = try {
                        val reflectedTmp = MethodCache.lookupMethod(-359089511)
                            ?: MethodCache.resolveMethod(
                                29 - TextUtils.indexOf("", "", 0),
                                View.MeasureSpec.getMode(0) + 1754,
                                Color.green(0).toChar(),
                                240249545,
                                false,
                                decodeString(5.toByte(), (-1).toByte(), 0.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        (reflectedTmp as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = tmpVal
                }
                // This swap undoes the exchange made at the end of round 16. Keys 16 and 17 are
                // then XORed in, so `roundKeys` must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                CipherState.expandKeys(roundKeys)
                // The four output chars for the block that starts at word index i go to buffer
                // positions 2i to 2i+3.
                result[state.index * 2] = chars[0]
                result[state.index * 2 + 1] = chars[1]
                result[state.index * 2 + 2] = chars[2]
                result[state.index * 2 + 3] = chars[3]
                try {
                    // This reflected call runs with the state after every block, and the while
                    // loop depends on `state.index` changing for it to end.
                    val reflectedTmp = MethodCache.lookupMethod(-2047896294)
                        ?: MethodCache.resolveMethod(
                            24 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 914,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 51741).toChar(),
                            1629930826,
                            false,
                            decodeString(6.toByte(), (-1).toByte(), 0.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (reflectedTmp as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first `outLength` chars of the buffer become the result.
            out[0] = String(result, 0, outLength)
        }

        // Builds a lookup name from the encoded byte table.
        private fun decodeString(start: Byte, offset: Byte, size: Short): String {
            // With size 0 the length is 1, so the loop returns after writing the single byte
            // `start + 110` and never reads `encodedBytes`.
            val length = 1 - size * 3
            var tmpDestLength = start + 110
            var j = offset + 4
            val source = encodedBytes
            val decodedArray = ByteArray(length)
            // When the table is null, the starting value also absorbs `j`.
            if (source == null) {
                tmpDestLength += j
            }
            var i = 0
            while (true) {
                val next = i + 1
                decodedArray[i] = tmpDestLength.toByte()
                if (next == length) {
                    return String(decodedArray, Charsets.ISO_8859_1)
                }
                j++
                tmpDestLength += source!![j]
                i = next
            }
        }
    }
}

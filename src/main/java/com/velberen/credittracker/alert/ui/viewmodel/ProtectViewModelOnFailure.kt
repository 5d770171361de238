/*
 * Handles a failure for ProtectViewModel by emitting true into its email fetch state, and holds a
 * companion that turns packed ints into a string with a 16-round block routine. decryptString
 * first builds round keys from keyTable by running each entry through a static method fetched from
 * ReflectionCache. It then processes the input two ints at a time, with a CipherState holding the
 * two halves and the block position. Helper methods are looked up by numeric id and resolved only
 * when the cache has none; decodeName supplies name arguments for some of those lookups. The
 * companion's counter fields are shared statics written by both decryptString and onFailure.
 */
package com.velberen.credittracker.alert.ui.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.ReflectionCache

/**
 * Keeps the view model so that onFailure can reach its email fetch state.
 */
class ProtectViewModelOnFailure(private val viewModel: ProtectViewModel) {

    companion object {
        /**
         * decodeName reads this array to build each character after the first, adding each byte to
         * a running value.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private const val stringKey: Int = 68
        /**
         * Written as (stateStep + k) % 128 at several points, so it stays in 0..127 while
         * stateStep is not negative.
         */
        private var stateIndex: Int = 0
        private var stateStep: Int = 1
        private var stateCounter: Int = 0
        private var stateFlag: Int = 1
        /**
         * Source of the round keys; the block routine reads result[16] and result[17], so it needs
         * at least 18 entries.
         */
        private var keyTable: IntArray? = intArrayOf()

        // Decodes the first `length` characters of `encoded` into out[0]
        private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Holds the left and right 32-bit halves of the current block and the index of its
            // first int in encoded.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two 16-bit chars. For example, 4 ints give 8 chars, and a length of
            // 5 keeps the first five.
            val chars = CharArray(encoded.size * 2)

            // First pass over the key table; only its size is used afterwards
            var keys = keyTable
            if (keys != null) {
                val step = stateStep + 25
                stateIndex = step % 128
                val count = keys.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    val element = keys[index]
                    mapped[index] = try {
                        // The cache is checked first by id, and on a miss resolveMethod is called
                        // with one Int parameter type; the result is then invoked statically on
                        // each key.
                        var method = ReflectionCache.cachedMethod(428034377)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = ReflectionCache.resolveMethod(
                                24 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 6427).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 199, -1945749572, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, element) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors raised by the callee, so the cause is
                        // rethrown to surface the callee's own exception.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }

            // The !! throws if keyTable is null. The table's size sets how many round keys there
            // are.
            val keyCount = keys!!.size
            val result = IntArray(keyCount)

            // Second pass over the key table, copied into the round keys
            var roundKeys = keyTable
            if (roundKeys != null) {
                val step = stateStep + 79
                stateIndex = step % 128
                val count = roundKeys.size
                val mapped = IntArray(count)
                // The parity of stateStep + 79 picks the start index; on odd, mapped[0] keeps its
                // default 0. With stateStep at its initial 1, the step is 80, which is even, so
                // the pass starts at 0.
                var index = if (step % 2 != 0) 1 else 0
                while (index < count) {
                    stateIndex = (stateStep + 13) % 128
                    val element = roundKeys[index]
                    mapped[index] = try {
                        var method = ReflectionCache.cachedMethod(428034377)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = ReflectionCache.resolveMethod(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24,
                                (6427 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 198, -1945749572, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, element) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                roundKeys = mapped
            }
            // result holds the output of this second pass, and the rounds read only from result.
            System.arraycopy(roundKeys, 0, result, 0, keyCount)

            state.index = 0

            // Each block reads encoded[index] and encoded[index + 1], so encoded is expected to
            // have an even size; the call at the end of the body moves index on.
            while (state.index < encoded.size) {
                stateIndex = (stateStep + 105) % 128
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()

                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys is called on result before the rounds and again after the output
                // chars are formed, so each block goes through both calls in that order.
                CipherState.permuteKeys(result)

                var round = 0
                while (round < 16) {
                    val roundStep = stateStep + 81
                    stateIndex = roundStep % 128
                    // Both branches XOR the left half with the round key, mix it and combine it
                    // through the cached method, then swap the halves. They differ only in the
                    // arguments used to resolve that method on a cache miss. With stateStep at 1,
                    // 82 is even and the lower path runs.
                    if (roundStep % 2 != 0) {
                        state.left = state.left xor result[round]
                        val mixed = CipherState.mixHalf(state.left)
                        val value = try {
                            var method = ReflectionCache.cachedMethod(-1342132339)
                            if (method == null) {
                                method = ReflectionCache.resolveMethod(
                                    26 - View.resolveSizeAndState(0, 0, 0),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    469 - TextUtils.indexOf("", '0', 0), 629526904, false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This is a Feistel swap: the old right half becomes the left half, and
                        // the combined value becomes the new right half.
                        state.left = state.right
                        state.right = value
                        round += 69
                        continue
                    }
                    state.left = state.left xor result[round]
                    val mixed = CipherState.mixHalf(state.left)
                    val value = try {
                        var method = ReflectionCache.cachedMethod(-1342132339)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = ReflectionCache.resolveMethod(
                                26 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                470 - View.resolveSizeAndState(0, 0, 0), 629526904, false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }

                // Swap the halves after the last round
                val tmpSwap = state.left
                state.left = state.right
                state.right = tmpSwap

                // After the final swap, keys 17 and 18 are XORed into the halves, which is why the
                // table needs 18 or more entries.
                state.right = state.right xor result[16]
                state.left = state.left xor result[17]

                // ushr keeps the high 16 bits free of sign extension before they are narrowed to a
                // char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                CipherState.permuteKeys(result)

                // A block starting at encoded[i] fills chars[2i] through chars[2i+3], the same
                // positions its two ints take as 16-bit units.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]

                // Advances state.index to the next block
                try {
                    var method = ReflectionCache.cachedMethod(-225483324)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 26,
                            (TextUtils.getCapsMode("", 0, 0) + 10525).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1872, 1728715569, false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // A length larger than chars.size makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds a string of sizeFactor * 3 + 1 chars from a running value that starts at 67 -
         * base. Each later char adds the next encodedData byte, read from index 4 - offsetFactor *
         * 3 onward.
         */
        private fun decodeName(sizeFactor: Byte, base: Int, offsetFactor: Byte): String {
            var value = 67 - base
            val size = sizeFactor * 3 + 1
            val data = encodedData
            var offset = 3 - offsetFactor * 3
            val bytes = ByteArray(size)
            var pos = 0
            // When data is null, the start value shifts by offset. The loop dereferences data only
            // when size is greater than 1.
            if (data == null) {
                value += offset
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    // Each byte becomes the low half of a char, as with String(bytes, 0)
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // offset is advanced before the read, so the first byte used is at the start
                // offset plus one.
                offset++
                value += data!![offset]
                pos = next
            }
        }
    }

    suspend fun onFailure() {
        // Suspends on emit, so the caller resumes only after the flow accepts true.
        stateFlag = (stateCounter + 37) % 128
        ProtectViewModel.emailFetchState(viewModel).emit(true)
        val check = stateCounter + 85
        stateFlag = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }
}

/*
 * Wraps one string, text, from which equality, hash code and string form all come. The companion
 * initializer builds the shared channel instance by decoding packed int data. decode first passes
 * each entry of keySchedule through a reflectively loaded method to get round keys, then runs each
 * two-int block through a 16-round Feistel network whose round step is also loaded through
 * MethodCache. decryptString builds the member names those loads use. The four cursor fields are
 * counters shared across the companion; many methods advance them modulo 128.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.BlockCipherState
import runtime.MethodCache

/**
 * The constructor is private, so instances come only from the companion initializer.
 */
class Channel private constructor(@JvmField var text: String) {

    override fun toString(): String {
        val zero = 2 % 2
        val step = cursorD + 13
        cursorC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        val zero = 2 % 2
        val step = cursorD + 51
        cursorC = step % 128
        val parity = step % 2
        // The result is exactly text.hashCode(); the cursor updates around it do not change it, so
        // two instances with equal text hash alike.
        val hashCode = text.hashCode()
        val step2 = cursorD + 71
        cursorC = step2 % 128
        val parity2 = step2 % 2
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        // Identity short-circuits before any type or text check.
        if (this === other) {
            val step = cursorC + 115
            cursorD = step % 128
            val parity = step % 2
            return true
        }
        if (other !is Channel) {
            return false
        }
        if (text != other.text) {
            val step = cursorD + 117
            cursorC = step % 128
            return step % 2 != 0
        }
        // Reached only when other is a Channel with equal text, and always returns true.
        val step = cursorD + 77
        cursorC = step % 128
        val parity = step % 2
        return true
    }

    companion object {
        /**
         * Null until initKeys runs. decode reads it twice, and the Feistel loop indexes round keys
         * 0 through 17, so non-empty data needs at least 18 entries here.
         */
        private var keySchedule: IntArray? = null
        /**
         * decryptString reads this table only when its count argument is above zero.
         */
        private val encodedBytes = byteArrayOf()
        private val seedSize = 131
        private var cursorA = 0
        private var cursorB = 1
        private var cursorC = 0
        private var cursorD = 1
        @JvmField val channel: Channel

        init {
            // Must run before either decode call, because decode dereferences the key array with
            // !! and would throw NullPointerException on a null keySchedule.
            initKeys()
            val firstLength = 3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val result = arrayOfNulls<Any>(1)
            decode(firstLength, intArrayOf(-495853178, 1593306228), result)
            // This instance is built and then discarded; only the second decoded value is kept in
            // channel. intern makes equal strings share one String instance.
            Channel((result[0] as String).intern())
            val secondLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val result2 = arrayOfNulls<Any>(1)
            decode(secondLength, intArrayOf(), result2)
            // data here is empty, so the block loop does not run and the result is a slice of a
            // zero-length char array.
            channel = Channel((result2[0] as String).intern())
            val step = cursorC + 107
            cursorD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initKeys() {
            keySchedule = intArrayOf()
        }

        // Decrypts the packed ints in data block by block and stores the first charCount chars in out[0].
        private fun decode(charCount: Int, data: IntArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // First pass: each key is mapped through the reflected int-to-int method, and the
            // resulting array is used only for its size at the !! below.
            var keys = keySchedule
            if (keys != null) {
                val keyCount = keys.size
                val converted = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // Looks up the method by id and loads it through MethodCache only when the
                        // lookup returns null.
                        var method: Any? = MethodCache.cachedMethod(-1091570964)
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                15 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                597 - Color.red(0),
                                (54782 - TextUtils.indexOf("", "")).toChar(),
                                1512481468,
                                false,
                                decryptString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions, so the cause is rethrown so
                        // that callers see the target's own exception; a Throwable with no cause
                        // is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                keys = converted
            }
            // The round-key count comes from the first pass. The second pass maps the same
            // keySchedule again, so both arrays have the same length and the arraycopy below fits.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var source = keySchedule
            if (source != null) {
                val step = cursorB + 79
                cursorA = step % 128
                val sourceLength: Int
                val transformed: IntArray
                if (step % 2 != 0) {
                    sourceLength = source.size
                    transformed = IntArray(sourceLength)
                } else {
                    sourceLength = source.size
                    transformed = IntArray(sourceLength)
                }
                var index = 0
                while (index < sourceLength) {
                    val key = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MethodCache.cachedMethod(-1091570964)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.loadMethod(
                                16 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                ExpandableListView.getPackedPositionChild(0L) + 598,
                                (54782 - TextUtils.indexOf("", "", 0)).toChar(),
                                1512481468,
                                false,
                                decryptString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                    val step2 = cursorB + 17
                    cursorA = step2 % 128
                    val parity = step2 % 2
                }
                source = transformed
            }
            // Copies the second-pass keys into roundKeys; arraycopy throws if source holds fewer
            // than length entries.
            System.arraycopy(source, 0, roundKeys, 0, length)
            state.index = 0
            // The only exit is when state.index reaches data.size. Inside the loop, only the
            // reflective call after the output writes can change state.index.
            while (true) {
                if (state.index >= data.size) {
                    // charCount must not exceed data.size * 2, or the String constructor throws.
                    out[0] = String(chars, 0, charCount)
                    return
                }
                val step = cursorA + 119
                cursorB = step % 128
                val parity = step % 2
                // Each int is split into its high and low 16-bit halves and then recombined. For
                // example, 0x00010002 gives chars 0x0001 and 0x0002, and left becomes 0x00010002
                // again. data must have even length, because index + 1 is read.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key array is passed to permuteKeys both before the rounds and again after
                // the block is finished.
                BlockCipherState.permuteKeys(roundKeys)
                for (round in 0 until 16) {
                    val roundStep = cursorB + 73
                    cursorA = roundStep % 128
                    val roundParity = roundStep % 2
                    // Each round XORs left with its own round key, mixes it through roundFunction,
                    // then passes the state and the mixed value to the reflected method, whose Int
                    // result becomes the new right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MethodCache.cachedMethod(-359089511)
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                28 - ImageFormat.getBitsPerPixel(0),
                                1754 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                240249545,
                                false,
                                decryptString(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Standard Feistel rotation: the old right moves to left, and the method's
                    // result becomes right.
                    state.left = state.right
                    state.right = value
                }
                // The swap undoes the rotation from the last round. The two final XORs then use
                // round keys 16 and 17, the last two of the 18 this loop needs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val left = state.left
                val right = state.right
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // Each block writes four chars starting at state.index * 2 into chars, which holds
                // two chars per input int.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.cachedMethod(-2047896294)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.loadMethod(
                            25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            913 - android.os.Process.getGidForName(""),
                            (51743 - android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                            1629930826,
                            false,
                            decryptString(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step2 = cursorA + 95
                cursorB = step2 % 128
                if (step2 % 2 == 0) {
                    val remainder = 5 % 2
                }
            }
        }

        // Rebuilds a reflective member name from the encoded byte table.
        private fun decryptString(count: Short, offset: Byte, seed: Short): String {
            // Produces count * 2 + 1 bytes. The first byte is seed + 110; each later byte
            // subtracts the next table byte, reading from offset * 4 + 4 onward. With count 0, as
            // in every call here, last is 0, so the loop returns one byte without reading
            // encodedBytes. Bytes are read as ISO-8859-1, so each byte maps to one char.
            val last = count * 2
            val bs = encodedBytes
            var position = offset * 4 + 4
            var current = seed + 110
            val result = ByteArray(last + 1)
            var index = -1
            if (bs == null) {
                var next = position
                next++
                index = -1
                current = -position + current
                position = next
            }
            while (true) {
                index++
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = bs[position]
                position++
                current = -delta + current
            }
        }
    }
}

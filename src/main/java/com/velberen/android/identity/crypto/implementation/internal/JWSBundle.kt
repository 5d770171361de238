/*
 * Holds the three segments of a JWS (header, payload and signature) and renders them as a
 * dot-joined compact string, a labelled text form, and value-based equality and hashing. The label
 * text for toString comes from the companion's decode, which turns pairs of ints into text. Each
 * pair goes through sixteen Feistel rounds, using round keys taken from cipherKey after every word
 * is mapped by a reflectively loaded method. decodeName builds the names of those reflected
 * methods from keyBytes. The companion counters are static state that the instance methods rewrite
 * as a side effect.
 */
package com.velberen.android.identity.crypto.implementation.internal

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.FeistelState
import guard.MethodLoader
import java.lang.reflect.Method

class JWSBundle(@JvmField var header: String, @JvmField var payload: String, @JvmField var signature: String) {
    /**
     * Appends the segments as given in header.payload.signature order; no encoding or validation
     * is applied here.
     */
    fun compact(): String {
        val compact = StringBuilder().append(this.header).append('.').append(this.payload)
            .append('.').append(this.signature).toString()
        val counter = counterB + 17
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return compact
    }

    /**
     * Builds label + header + label + payload + label + signature + ')', taking each label from
     * decode; each length argument is derived from the sign or shifted size of a runtime value,
     * e.g. a positive uptime gives 1 + 16 = 17.
     */
    override fun toString(): String {
        val uptimeMillis = SystemClock.uptimeMillis()
        val prefix = arrayOfNulls<Any>(1)
        decode((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16, intArrayOf(), prefix)
        // intern() returns the pooled canonical instance of the decoded label.
        val builder = StringBuilder((prefix[0] as String).intern()).append(this.header)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val payloadLabel = arrayOfNulls<Any>(1)
        decode(
            11 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            intArrayOf(), payloadLabel
        )
        val payloadBuilder = builder.append((payloadLabel[0] as String).intern()).append(this.payload)
        val signatureLabel = arrayOfNulls<Any>(1)
        decode(12 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf(), signatureLabel)
        val text = payloadBuilder.append((signatureLabel[0] as String).intern()).append(this.signature)
            .append(')').toString()
        val counter = counterB + 43
        counterA = counter % 128
        return text
    }

    /**
     * Uses the usual 31-multiplier scheme over the same three fields that equals compares; hashes
     * 1, 2 and 3 give (2 + 1*31)*31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        val before = counterA + 43
        counterB = before % 128
        val headerHash = this.header.hashCode()
        val payloadHash = this.payload.hashCode()
        val result = this.signature.hashCode() + (payloadHash + headerHash * 31) * 31
        val after = counterA + 31
        counterB = after % 128
        return result
    }

    /**
     * Checks identity first, then type, then header, payload and signature in that order; the
     * string comparisons use content equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = counterA + 61
            counterB = counter % 128
            return true
        }
        if (other !is JWSBundle) {
            return false
        }
        if (this.header != other.header) {
            return false
        }
        if (this.payload != other.payload) {
            val counter = counterB + 107
            counterA = counter % 128
            return counter % 2 != 0
        }
        if (this.signature != other.signature) {
            return false
        }
        return true
    }

    /**
     * Static state shared by every instance and thread, with no synchronization around the counter
     * updates.
     */
    companion object {
        // Byte table used to rebuild reflective method names.
        private val keyBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 135
        /**
         * Written by decode as it runs; no shown path lets these values affect the decoded text.
         */
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 1

        // Opaque control-flow counters.
        private var counterA: Int = 0
        /**
         * Each update reduces the sum modulo 128, so both counters stay within 0..127.
         */
        private var counterB: Int = 1
        /**
         * Source words for the round keys; when non-null, decode maps every word through a
         * reflected int-to-int method.
         */
        private var cipherKey: IntArray? = intArrayOf()

        // Decrypts an encoded string with a 16-round Feistel network keyed by the transformed key words.
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            // result holds two chars per int, because each int packs two 16-bit chars.
            val state = FeistelState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            // First mapping pass; the mapped array is used only for its size, which fixes how many
            // round keys are copied.
            var key = cipherKey
            if (key != null) {
                val step = cipherCounterB + 101
                cipherCounterA = step % 128
                val size = key.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val word = key[index]
                    val value: Int
                    try {
                        // Looks up a cached Method by numeric id; on a miss it loads one taking a
                        // single int, whose name comes from decodeName.
                        var method: Any? = MethodLoader.cached(-1091570964)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = 15 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val second = 596 - Process.getGidForName("")
                            val third = ((ViewConfiguration.getTouchSlop() shr 8) + 54782).toChar()
                            val nameByte = keyBytes[1]
                            method = MethodLoader.load(
                                first, second, third, 1512481468, false,
                                decodeName(nameByte.toShort(), nameByte.toInt(), nameByte.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the caller sees the invoked method's
                        // own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                key = mapped
            }
            val size = key!!.size
            val roundKeys = IntArray(size)
            // Second mapping pass over cipherKey; this copy supplies the actual round-key values.
            var source = cipherKey
            if (source != null) {
                val step = cipherCounterB + 41
                cipherCounterA = step % 128
                val sourceSize = source.size
                val mapped = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val loopStep = cipherCounterB + 123
                    cipherCounterA = loopStep % 128
                    val word = source[index]
                    val value: Int
                    try {
                        var method: Any? = MethodLoader.cached(-1091570964)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val first = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 14
                            val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 597
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val third = (54782 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val nameByte = keyBytes[1]
                            method = MethodLoader.load(
                                first, second, third, 1512481468, false,
                                decodeName(nameByte.toShort(), nameByte.toInt(), nameByte.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            // roundKeys needs at least 18 entries: rounds use indices 0..15, and the closing step
            // uses 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // Consumes data two ints (one 64-bit block) at a time, so data.size must be even or
            // data[state.index + 1] is out of range.
            while (state.index < data.size) {
                // Splits each int into its high and low chars and then rejoins them, e.g.
                // 0x00410042 gives chars 0x41 and 0x42 and left = 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Key permutation runs before and after each block, so every block sees round keys
                // in a different state.
                FeistelState.permuteKey(roundKeys)
                // Each round XORs left with its round key, passes it through roundFunction,
                // combines it through a reflected call, and shifts the halves so the combined
                // value becomes the new right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val next: Int
                    try {
                        var method: Any? = MethodLoader.cached(-359089511)
                        if (method == null) {
                            val first = 29 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = 1753 - ExpandableListView.getPackedPositionChild(0L)
                            val minVolume = AudioTrack.getMinVolume()
                            val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val nameByte = keyBytes[1]
                            method = MethodLoader.load(
                                first, second, third, 240249545, false,
                                decodeName(nameByte.toShort(), nameByte.toInt(), (nameByte + 5).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back and XORs them with round keys 16 and 17 before unpacking
                // them into chars.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.permuteKey(roundKeys)
                // The block's four chars go to result[index*2 .. index*2 + 3], so index 2 fills
                // result[4..7].
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    var method: Any? = MethodLoader.cached(-2047896294)
                    if (method == null) {
                        val first = Drawable.resolveOpacity(0, 0) + 24
                        val second = 914 - KeyEvent.keyCodeFromString("")
                        val third = (51742 - View.resolveSize(0, 0)).toChar()
                        val nameByte = keyBytes[1]
                        method = MethodLoader.load(
                            first, second, third, 1629930826, false,
                            decodeName(nameByte.toShort(), nameByte.toInt(), (nameByte.toInt() or 6).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Truncates to length chars, which drops padding in the last block; length may not
            // exceed data.size * 2.
            val text = String(result, 0, length)
            val step = cipherCounterB + 39
            cipherCounterA = step % 128
            // The caller's single-slot array serves as the output parameter.
            out[0] = text
        }

        /**
         * Builds an ISO-8859-1 string of count*3 + 1 bytes. The first byte is seed + 110, and each
         * later byte subtracts the next keyBytes entry, starting at offset*3 + 4.
         */
        private fun decodeName(count: Short, offset: Int, seed: Short): String {
            val table = keyBytes
            var position = offset * 3 + 4
            var value = seed + 110
            val length = count * 3 + 1
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = -position + value
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[position]
                position++
                value = -delta + value
            }
        }
    }
}

/*
 * Serializes a consents request payload to JSON and back, reading and writing a boolean under one
 * key and a list of page strings under another. The key names are not literals: each is rebuilt at
 * run time by decryptField, which turns the shared keys table into round keys through reflectively
 * loaded helpers and then runs a 16-round Feistel pass over pairs of ints. Every call also
 * advances two pairs of mod-128 counters in the companion object; these counters only steer
 * branches and never enter the JSON. Because the counters are shared plain vars, the branch a call
 * takes depends on how many calls ran before it.
 */
package com.velberen.android.identity.fixup.autolinking.network.consents

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.fixup.autolinking.network.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import protection.CipherState
import protection.MethodLoader
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * [JsonAdapter] to encode/decode consents requests.
 */
class ConsentsRequestJsonAdapter : JsonAdapter<ConsentsRequestPayload> {
    /**
     * Serializes [payload] into a JSON string.
     */
    override fun toJson(payload: ConsentsRequestPayload): String {
        // The counter arithmetic is kept modulo 128 so the values stay in 0..127; with counterB at
        // its initial 1, counterA becomes 108 here and 110 after encoding.
        val before = counterB + 107
        counterA = before % 128
        val json = encode(payload)
        val after = counterB + 109
        counterA = after % 128
        return json
    }

    /**
     * Deserializes [payload] into a [ConsentsRequestPayload].
     */
    override fun fromJson(payload: String): ConsentsRequestPayload {
        // With counterA at its initial 0, next is 51, which is odd, so the call skips the first
        // branch and returns the result of the second decode.
        val next = counterA + 51
        counterB = next % 128
        if (next % 2 == 0) {
            decode(payload)
            throw NullPointerException()
        }
        return decode(payload)
    }

    /**
     * All state here is static and shared by every adapter instance, and it is changed without any
     * locking.
     */
    companion object {
        /**
         * Byte source that decodeString subtracts from, one byte per output character after the
         * first.
         */
        private val stringBytes: ByteArray = byteArrayOf()
        private const val stringLength: Int = 99

        // Rolling counters used by the field decryption.
        private var stateA: Int = 0
        private var stateB: Int = 1

        // Rolling counters used by the adapter calls.
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * Raw key table; each decryptField call maps every entry through a reflected int-to-int
         * method before the entries serve as round keys, and the table itself is left unchanged.
         */
        private var keys: IntArray = intArrayOf()

        private fun encode(payload: ConsentsRequestPayload): String {
            val jsonBody = JSONObject()
            // Key lengths are built from platform calls; if keyCodeFromString of an empty string
            // yields 0, this length is 26.
            val enabledKeyLength = KeyEvent.keyCodeFromString("") + 26
            val enabledKey = arrayOfNulls<Any>(1)
            decryptField(enabledKeyLength, intArrayOf(), enabledKey)
            jsonBody.put((enabledKey[0] as String).intern(), payload.enabled)
            // The scroll bar fade duration is a small millisecond value, so shifting it right by
            // 16 gives 0 and the length is 19.
            val pagesKeyLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val pagesKey = arrayOfNulls<Any>(1)
            decryptField(pagesKeyLength, intArrayOf(), pagesKey)
            jsonBody.put((pagesKey[0] as String).intern(), payload.pages)
            // The result of toPrettyString is what toJson returns; JSONObject.put stores the page
            // list as given.
            val result = jsonBody.toPrettyString()
            val next = counterA + 69
            counterB = next % 128
            return result
        }

        private fun decode(payload: String): ConsentsRequestPayload {
            val json = JSONObject(payload)
            // The double-tap timeout shifted right by 16 is 0, so the pages key length is 19, the
            // same as in encode.
            val pagesKeyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
            val pagesKey = arrayOfNulls<Any>(1)
            decryptField(pagesKeyLength, intArrayOf(), pagesKey)
            // getJSONArray throws JSONException if the key is missing or its value is not an
            // array.
            val pages = json.getJSONArray((pagesKey[0] as String).intern())
            // TextUtils.lastIndexOf on an empty string returns -1, so this length is 25 + 1 = 26,
            // matching the enabled key length in encode.
            val enabledKeyLength = 25 - TextUtils.lastIndexOf("", '0')
            val enabledKey = arrayOfNulls<Any>(1)
            decryptField(enabledKeyLength, intArrayOf(), enabledKey)
            // getBoolean also throws JSONException when the value is absent or cannot be read as a
            // boolean.
            val enabled = json.getBoolean((enabledKey[0] as String).intern())
            // Each array element is turned into a string with toString, so numbers become their
            // decimal text and nested objects or arrays become their JSON text.
            val pageList = (0 until pages.length()).map {
                // counterB does not change inside the loop, so every element of one call takes the
                // same branch; after fromJson sets counterB to 51, step is 54, even, and the
                // element string is kept.
                val step = counterB + 3
                counterA = step % 128
                if (step % 2 != 0) {
                    pages.get(it).toString()
                    throw NullPointerException()
                }
                pages.get(it).toString()
            }.toList()
            val result = ConsentsRequestPayload(enabled, pageList)
            // Continuing that trace, counterA is 54 after the loop, so next is 175, odd, and the
            // payload is returned.
            val next = counterA + 121
            counterB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * Decrypts [data] block by block and stores the first [length] characters in out[0].
         */
        private fun decryptField(length: Int, data: IntArray, out: Array<Any?>) {
            // CipherState carries the two 32-bit halves of the block (keyB, keyC) and the index of
            // the current block in data.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var table = keys
            if (table != null) {
                val decoded = IntArray(table.size)
                // First pass: each entry of keys is mapped through the reflected method; only its
                // length is used later, as the size of roundKeys.
                for (position in table.indices) {
                    val next = stateA + 57
                    stateB = next % 128
                    val entry = table[position]
                    val value = try {
                        // The helper is looked up by id first and only built through loadMethod
                        // when the lookup returns null.
                        var method = MethodLoader.findMethod(-1091570964)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // convertQuartSecToDecDegrees(0) is 0.0, so first is 15; the shifted
                            // double-tap timeout is 0, so second is 597, and Color.red(0) is 0, so
                            // the marker is char 54782.
                            val first = 15 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val second = 597 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val marker = (Color.red(0) + 54782).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.loadMethod(first, second, marker, 1512481468, false,
                                decodeString(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception to the caller.
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                table = decoded
            }
            val size = table.size
            val roundKeys = IntArray(size)
            // Second pass: the table is mapped again from the raw keys, and this mapped copy
            // becomes the round keys.
            var source = keys
            if (source != null) {
                val next = stateB + 69
                stateA = next % 128
                val decoded = IntArray(source.size)
                var position = 0
                while (position < source.size) {
                    val step = stateB + 101
                    stateA = step % 128
                    // Odd and even step values lead to two branches that call the same helper with
                    // the same arguments; only the even branch moves position forward.
                    if (step % 2 != 0) {
                        val entry = source[position]
                        val value = try {
                            var method = MethodLoader.findMethod(-1091570964)
                            if (method == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int,
                                // so first is 15 here too; the touch slop shifted right by 8 is 0,
                                // giving 597.
                                val first = Color.rgb(0, 0, 0) + 16777231
                                val second = (ViewConfiguration.getTouchSlop() shr 8) + 597
                                val marker = (54782 - View.MeasureSpec.getSize(0)).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLoader.loadMethod(first, second, marker, 1512481468, false,
                                    decodeString(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val entry = source[position]
                        val value = try {
                            var method = MethodLoader.findMethod(-1091570964)
                            if (method == null) {
                                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                // The packed position for group 0 is 0L and
                                // getPackedPositionGroup(0L) is 0, so this branch also passes 15,
                                // 597 and char 54782.
                                val first = 15 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 596
                                val marker = (54782 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLoader.loadMethod(first, second, marker, 1512481468, false,
                                    decodeString(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                        position++
                    }
                    val tail = stateA + 13
                    stateB = tail % 128
                }
                source = decoded
            }
            // Copies size entries, so the mapped key table must have at least as many entries as
            // the first pass produced.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            while (state.index < data.size) {
                val next = stateA + 53
                stateB = next % 128
                // Each block takes two ints from data; each int is split into its high and low 16
                // bits, giving four chars, then rejoined into the two 32-bit halves keyB and keyC.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.keyB = (block[0].code shl 16) + block[1].code
                state.keyC = (block[2].code shl 16) + block[3].code
                CipherState.expandKeys(roundKeys)
                // Each of the 16 rounds mixes keyB with the round key for that round, passes it
                // through mix and the reflected round function, and shifts the halves so the
                // result becomes the new keyC.
                for (round in 0 until 16) {
                    state.keyB = state.keyB xor roundKeys[round]
                    val mixed = CipherState.mix(state.keyB)
                    val value = try {
                        var method = MethodLoader.findMethod(-359089511)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // AudioTrack.getMinVolume() is 0.0, so first is 29; thread ids below
                            // 2^22 shift to 0, giving second 1754, and a positive elapsedRealtime
                            // makes the marker char 0.
                            val first = 29 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val second = (android.os.Process.myTid() shr 22) + 1754
                            val elapsed = SystemClock.elapsedRealtime()
                            val marker = (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.loadMethod(first, second, marker, 240249545, false,
                                decodeString(zero, minusOne.toShort(), (minusOne.toInt() and 5).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.keyB = state.keyC
                    state.keyC = value
                }
                // Swapping the halves back undoes the last round's exchange, and roundKeys[16] and
                // [17] are then mixed into keyC and keyB, so the table needs at least 18 entries.
                val swap: Int = state.keyB
                state.keyB = state.keyC
                state.keyC = swap
                state.keyC = state.keyC xor roundKeys[16]
                state.keyB = state.keyB xor roundKeys[17]
                block[0] = (state.keyB ushr 16).toChar()
                block[1] = (state.keyB).toChar()
                block[2] = (state.keyC ushr 16).toChar()
                block[3] = (state.keyC).toChar()
                CipherState.expandKeys(roundKeys)

                // The four output chars go to positions index*2 through index*2+3, so each pair of
                // input ints fills four consecutive chars when the index advances by two per
                // block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances the state to the next block.
                try {
                    var method = MethodLoader.findMethod(-2047896294)
                    if (method == null) {
                        // The shifted fling velocity is 0, so first is 24; axisFromString of an
                        // empty string returns -1, so second is 914.
                        val first = 24 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val second = MotionEvent.axisFromString("") + 915
                        val marker = (51742 - (android.os.Process.myTid() shr 22)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLoader.loadMethod(first, second, marker, 1629930826, false,
                            decodeString(zero, minusOne.toShort(), (minusOne.toInt() and 6).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // chars holds two chars per data int, so length must not exceed twice data.size or the
            // String constructor throws StringIndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds a byte string whose first byte is valueSeed + 110 and whose later bytes each
         * subtract the next byte of stringBytes from the previous value, starting at offset
         * offsetSeed + 5.
         */
        private fun decodeString(lengthSeed: Byte, offsetSeed: Short, valueSeed: Short): String {
            val source: ByteArray = stringBytes
            var value: Int = valueSeed + 110
            val scaled = lengthSeed * 3
            var position = offsetSeed + 4
            // The output has 1 - 3 * lengthSeed bytes; with lengthSeed 0, as in every call here,
            // last is 0 and only one byte is produced.
            val output = ByteArray(1 - scaled)
            val last: Int = 0 - scaled
            var index: Int

            if (source == null) {
                value += -last
                index = 0
            } else {
                index = 0
            }

            while (true) {
                position++
                output[index] = value.toByte()
                val next = index + 1
                // The index is compared with last before the next source byte is read, so a
                // one-byte result returns without touching stringBytes.
                if (index == last) return String(output, Charsets.ISO_8859_1)
                value += -source[position]
                index = next
            }
        }
    }
}

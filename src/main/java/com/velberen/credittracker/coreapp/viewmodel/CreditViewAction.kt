/*
 * Defines the view action HandleOfferAcknowledgement as a singleton whose toString rebuilds its
 * text at run time from a char table and a Long key. initTables, called from init, fills those two
 * fields before decode reads them. decode turns each table character into a Long and mixes it with
 * its index, the key and a seed, then converts the Longs into chars. Each of these steps calls a
 * static method fetched from MethodCache by a numeric id and resolved on a cache miss, and
 * decodeName supplies the short names passed to those lookups. equals and hashCode treat every
 * instance of the object as one value.
 */
package com.velberen.credittracker.coreapp.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.IntBox
import runtime.MethodCache

sealed interface CreditViewAction {
    object HandleOfferAcknowledgement : CreditViewAction {
        /**
         * initTables sets key and encoded, and decode reads both, so decode must not run before
         * init.
         */
        private var key: Long = 0L
        private lateinit var encoded: CharArray
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 116
        /**
         * decode keeps its own counter pair, separate from stateIndex and stateValue, which
         * toString, hashCode and equals use.
         */
        private var decodeStateIndex = 0
        private var decodeStateValue = 1
        private var stateIndex = 0
        private var stateValue = 1

        init {
            initTables()
            val next = stateValue + 75
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes `length` characters of the encoded table starting at `offset` into out[0]
        @JvmStatic
        private fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val zero = 2 % 2
            // IntBox holds the loop index so the reflective step at the end of each pass can
            // receive it. Neither loop changes box.value directly, so each loop ends only if that
            // call advances it.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            val entry = decodeStateValue + 81
            decodeStateIndex = entry % 128
            val entryParity = entry % 2
            while (box.value < length) {
                val index = box.value
                val encodedChar = encoded[offset + index]
                // Maps the table character's code to a Long through the method cached under
                // 660603269. On a miss, the lookup arguments come from platform calls. For
                // example, elapsedRealtime counts milliseconds since boot, so its sign is 1 and
                // the length becomes 31 - 1 = 30.
                val mapped = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    var method = MethodCache.cached(660603269)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameLength = 31 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameOffset = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 772
                        val nameKey = (-16738798 - Color.rgb(0, 0, 0)).toChar()
                        val zeroByte = 0.toByte()
                        val sameByte = zeroByte
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, -1012313643, false,
                            decodeName(zeroByte.toInt(), sameByte, sameByte), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the target's own exception, and other failures
                    // are rethrown as they are.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val currentKey = key
                // Combines four values into the Long kept for this slot, passed in this order: the
                // mapped value, the index as a Long, the current key and the seed's char code.
                val decoded = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = currentKey
                    args[1] = position
                    args[0] = mapped
                    var method = MethodCache.cached(-2045371220)
                    if (method == null) {
                        // combineMeasuredStates(0, 0) and MeasureSpec.getMode(0) are both 0, so
                        // these two arguments are 192 and 65160.
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0) + 32,
                            View.combineMeasuredStates(0, 0) + 192,
                            (View.MeasureSpec.getMode(0) + 65160).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                // Passes the box twice to the method cached under -1967682321, the only step in
                // this loop that can move box.value forward.
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17
                        val nameOffset = 2231 - AndroidCharacter.getMirror('0').code
                        val nameKey = (32849 - Color.argb(0, 0, 0, 0)).toChar()
                        val zeroByte = 0.toByte()
                        val sameByte = zeroByte
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, 1853807807, false,
                            decodeName(zeroByte.toInt(), sameByte, (sameByte + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long, so larger values wrap.
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val nameLength = 18 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val nameOffset = 2182 - TextUtils.indexOf("", '0', 0, 0)
                        val nameKey = (32849 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val zeroByte = 0.toByte()
                        val sameByte = zeroByte
                        method = MethodCache.resolve(
                            nameLength, nameOffset, nameKey, 1853807807, false,
                            decodeName(zeroByte.toInt(), sameByte, (sameByte + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes into out[0] instead of being returned, so callers pass a one-slot
            // array and read it back afterwards.
            val result = String(chars)
            val exit = decodeStateValue + 93
            decodeStateIndex = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        @JvmStatic
        internal fun initTables() {
            // Both fields are reassigned, so calling this again resets the table and key that
            // later decode calls use.
            encoded = charArrayOf()
            key = 7504435523805000213L
        }

        override fun toString(): String {
            val zero = 2 % 2
            val next = stateIndex + 29
            stateValue = next % 128
            val parity = next % 2
            val seed = (51602 - Color.alpha(0)).toChar()
            val length = View.combineMeasuredStates(0, 0) + 26
            // The long-press timeout is in milliseconds, so for any timeout under 65536 the shift
            // gives 0 and decoding starts at the table's first character. combineMeasuredStates(0,
            // 0) is 0, so length is 26.
            val offset = ViewConfiguration.getLongPressTimeout() shr 16
            val out = arrayOfNulls<Any>(1)
            decode(seed, length, offset, out)
            // intern() returns the pooled copy, so repeated calls return the same String instance
            // for equal text.
            val text = (out[0] as String).intern()
            val after = stateIndex + 61
            stateValue = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        override fun hashCode(): Int {
            val zero = 2 % 2
            val next = stateValue + 113
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // Every instance gets the same fixed hash, which matches equals treating any
            // HandleOfferAcknowledgement as equal.
            return -532368680
        }

        override fun equals(other: Any?): Boolean {
            val zero = 2 % 2
            if (this === other) {
                val next = stateValue + 97
                stateIndex = next % 128
                return next % 2 == 0
            }
            // Any other type, including null, is unequal.
            if (other !is HandleOfferAcknowledgement) {
                val next = stateIndex + 113
                stateValue = next % 128
                val parity = next % 2
                return false
            }
            val next = stateValue + 109
            stateIndex = next % 128
            if (next % 2 != 0) {
                val fault = 33 / 0
            }
            return true
        }

        // Builds a short name from the name byte table
        @JvmStatic
        private fun decodeName(base: Int, start: Byte, seed: Byte): String {
            // Every call here passes base 0, so count and last are both 0. result then holds one
            // byte, and the loop writes it on the first pass and returns before it reads the
            // table.
            val count = base * 3
            var position = 3 - start * 3
            val bytes = nameBytes
            var value = 117 - seed * 52
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (bytes == null) {
                index = -1
                value = -position + last
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string's length equals
                    // the array's length.
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -bytes[position] + value
            }
        }
    }
}

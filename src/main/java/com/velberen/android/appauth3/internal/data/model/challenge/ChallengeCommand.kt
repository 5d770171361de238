/*
 * Holds a mapping with a length and an offset, compares and hashes instances on those three
 * values, and renders them as text. toString joins the values with four fixed text pieces produced
 * by decode, which turns a slice of the shared cipherChars table into characters through three
 * methods obtained at run time and called by reflection. The decoding state is companion-level and
 * shared by every instance.
 */
package com.velberen.android.appauth3.internal.data.model.challenge

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

internal class ChallengeCommand(
    val mapping: ChallengeCommandMapping,
    val length: Int,
    val offset: Int
) {
    /**
     * Output is prefix, mapping, a label, length, another label, offset and a suffix; each fixed
     * piece is decoded again on every call rather than cached, so every toString repeats the
     * reflective work.
     */
    override fun toString(): String {
        // decode hands back its text by writing element 0 of a one-slot array, which the cast
        // below reads back as a String.
        val prefix = arrayOfNulls<Any>(1)
        decode(
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 51979).toChar(),
            View.MeasureSpec.getMode(0) + 25,
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(mapping)
        val lengthLabel = arrayOfNulls<Any>(1)
        decode(
            ((Process.myTid() shr 22) + 1314).toChar(),
            14 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 25,
            lengthLabel
        )
        builder.append((lengthLabel[0] as String).intern()).append(length)
        val offsetLabel = arrayOfNulls<Any>(1)
        decode(
            (26604 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            Drawable.resolveOpacity(0, 0) + 13,
            38 - Color.green(0),
            offsetLabel
        )
        builder.append((offsetLabel[0] as String).intern()).append(offset)
        val suffix = arrayOfNulls<Any>(1)
        decode(
            (Color.rgb(0, 0, 0) + 16777216).toChar(),
            SystemClock.uptimeMillis().compareTo(0L),
            50 - TextUtils.indexOf("", '0', 0),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Standard 31-multiplier combination: with mapping hash h, length 2 and offset 3 the result is
     * (h*31+2)*31+3, that is 961h+65, in wrapping Int arithmetic.
     */
    override fun hashCode() = ((mapping.hashCode()
                * 31
                + length.hashCode())
                * 31) +
                offset.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeCommand) return false
        // mapping is compared by reference, not with equals, so two distinct but equal mapping
        // objects make the commands unequal.
        if (mapping !== other.mapping) return false
        if (length != other.length) return false
        if (offset != other.offset) return false
        return true
    }

    companion object {
        private const val NAME_SEED = 223
        private val nameBytes = byteArrayOf()
        /**
         * offset and length passed to decode index into this table, so offset+length must not
         * exceed its size or decode throws ArrayIndexOutOfBoundsException.
         */
        private var cipherChars = charArrayOf()
        private var cipherKey: Long = 6174686744542350949L

        /**
         * Builds the name of a reflectively loaded helper method from the seed bytes.
         */
        private fun methodName(seed: Short, count: Int, start: Byte): String {
            // The name is a running sum: the first byte is seed*52+65 and each later byte adds the
            // next entry of nameBytes, read from index start*2+4 onward, every byte truncated to 8
            // bits.
            var value = seed * 52 + 65
            val bytes = nameBytes
            var position = start * 2 + 4
            // count must be zero or negative: count 0 gives one byte, count -1 gives five.
            val size = 1 - count * 4
            val result = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value += position
                position++
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += bytes[position]
                position++
                index = next
            }
        }

        /**
         * Decodes [length] characters of [cipherChars] starting at [offset] with the help of
         * reflectively loaded methods and stores the resulting string in out[0].
         */
        private fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // box.value is the loop counter for both passes; it is handed to the third reflective
            // method, which is the only code in the loops that can move it forward.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                val cipherChar = cipherChars[offset + index]
                val step: Long = try {
                    // The lookup by number is tried first; only when it returns null is the longer
                    // overload called with a generated name and parameter types to produce the
                    // Method.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = (NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 771,
                            (ExpandableListView.getPackedPositionChild(0L) + 38419).toChar(),
                            -1012313643,
                            false,
                            methodName(first.toShort(), second.toInt(), second),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, cipherChar.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target, so the underlying cause is
                    // rethrown when present to keep the original exception type for callers.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - ExpandableListView.getPackedPositionChild(0L),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 193,
                            (View.getDefaultSize(0, 0) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, step, index.toLong(), cipherKey, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (Process.myTid() shr 22) + 2183,
                            (32849 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1853807807,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Second pass resets the counter and walks the same indices, advancing through the
            // same reflective call.
            box.value = 0
            while (box.value < length) {
                // Each Long is cut to Int and then to its low 16 bits, so for example 0x10041
                // becomes the char 0x0041.
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2183,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers must pass an array with at least one element, since the result is returned
            // through slot 0.
            out[0] = String(chars)
        }
    }
}

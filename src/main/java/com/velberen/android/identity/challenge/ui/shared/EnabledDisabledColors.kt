/*
 * Holds an enabled and a disabled color resource id, which default to R.color.enabled_color and
 * R.color.disabled_color, and gives them value-style toString, hashCode and equals. toString
 * builds its text from two segments that decodeString makes from encodedChars at a given offset
 * and length. Each char passes through two reflectively resolved methods and is then narrowed to a
 * char. decodeName supplies names for those lookups. The companion counters marker and counter are
 * shared by all instances and advanced mod 128 by the defaults and overrides, and in hashCode and
 * equals their parity picks the branch.
 */
package com.velberen.android.identity.challenge.ui.shared

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.implementation.R

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.IntBox

class EnabledDisabledColors(
    @JvmField var enabledColor: Int = run {
        /**
         * With counter at 1, next is 38, so marker becomes 38 before the default id is returned.
         */
        val next = counter + 37
        marker = next % 128
        R.color.enabled_color
    },
    @JvmField var disabledColor: Int = run {
        val next = counter + 117
        marker = next % 128
        if (next % 2 != 0) {
            19 / 0
        }
        R.color.disabled_color
    }
) {
    companion object {
        /**
         * This is the byte source that decodeName walks after its first byte.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 197
        private var loopCounter = 0
        private var loopMarker = 1
        // Rolling counters that pick the branches below.
        private var marker = 0
        private var counter = 1
        private var encodedChars: CharArray = charArrayOf()
        /**
         * This key is passed as the third long to the per-char transform, so changing it changes
         * every decoded char.
         */
        private var mergeKey: Long = 1703206142891231588L

        @JvmStatic
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The box holds the loop index, so the reflected call that receives it can move the
            // index.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                val encoded = encodedChars[offset + index]
                val charValue: Long = try {
                    // A non-null lookup is used as the Method; otherwise a second overload, given
                    // more arguments, resolves it.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = Color.red(0) + 30
                        val second = 771 - Color.blue(0)
                        val tag = (38418 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        val nameStart = (nameSeed and 3).toByte()
                        val nameEnd = (nameStart - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, -1012313643, false,
                                decodeName(nameStart.toShort(), nameEnd.toShort(), nameEnd),
                                arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real exception.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val currentKey = mergeKey
                // Each char is combined with its position, mergeKey and the caller's key, so the
                // same encoded char can decode differently at another index.
                val transformed: Long = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(View.MeasureSpec.getMode(0) + 32,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 192,
                                (65159 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                        Integer.TYPE))
                    }
                    (method as Method).invoke(null, charValue, position, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = transformed
                // The loop advances only through this reflected call on the box, and it ends once
                // box.value reaches length.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = 16 - TextUtils.lastIndexOf("", '0', 0)
                        val second = 2183 - Color.blue(0)
                        val tag = (32849 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val nameByte: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1853807807, false,
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In a second pass, each long is narrowed to an Int and then to a char, and only the
            // low 16 bits survive.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                val next = loopCounter + 11
                loopMarker = next % 128
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0') + 18
                        val second = Color.green(0) + 2183
                        val tag = (32848 - TextUtils.lastIndexOf("", '0')).toChar()
                        val nameByte: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1853807807, false,
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = loopMarker + 11
                loopCounter = after % 128
            }
            // The decoded text goes back through out[0] because the method returns nothing.
            out[0] = String(chars)
        }

        @JvmStatic
        private fun decodeName(start: Short, offsetSeed: Short, count: Byte): String {
            // The first byte is start*52+65, and each later byte subtracts the next source byte.
            var value = start * 52 + 65
            val source = nameBytes
            var position = 4 - offsetSeed * 3
            // Every caller passes count 0, so last is 0, a single byte is written, and the loop
            // returns before it reads source.
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                val previous = position
                position++
                value = last + -previous
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one char, so the string has last+1 chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[position]
                position++
                value += -delta
            }
        }
    }

    override fun toString(): String {
        val firstKey = View.MeasureSpec.getMode(0).toChar()
        val firstLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 35
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // While the uptime is positive, compareTo yields 1, so this offset is 0.
        val firstOffset = 1 - elapsedRealtime.compareTo(0L)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(firstKey, firstLength, firstOffset, prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(enabledColor)
        val secondKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        // getDefaultSize(0, 0) returns 0, so the second segment has 16 chars.
        val secondLength = View.getDefaultSize(0, 0) + 16
        // argb with all zeros is 0, so the second segment starts at offset 35.
        val secondOffset = Color.argb(0, 0, 0, 0) + 35
        val separator = arrayOfNulls<Any>(1)
        decodeString(secondKey, secondLength, secondOffset, separator)
        // The result is the first segment, enabledColor, the second segment, disabledColor and a
        // closing parenthesis.
        val result = builder.append((separator[0] as String).intern()).append(disabledColor).append(')').toString()
        val next = marker + 95
        counter = next % 128
        return result
    }


    override fun hashCode(): Int {
        // With counter at 1, next is 88, which is even, so the result is disabledHash +
        // 31*enabledHash.
        val next = counter + 87
        marker = next % 128
        // An Int's hashCode is its own value, so the hashes are just the color ids.
        var enabledHash = enabledColor.hashCode()
        val disabledHash = disabledColor.hashCode()
        return if (next % 2 != 0) {
            enabledHash += 19
            disabledHash - enabledHash
        } else {
            disabledHash + enabledHash * 31
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is EnabledDisabledColors) {
            if (enabledColor != other.enabledColor) {
                // When the enabled colors differ, the answer is the parity of counter+123; a
                // counter of 1 gives 124, which is even, so the result is false.
                val next = counter + 123
                marker = next % 128
                return next % 2 != 0
            }
            if (disabledColor != other.disabledColor) {
                val next = counter + 121
                marker = next % 128
                return next % 2 != 0
            }
            return true
        }
        return false
    }
}

/*
 * Gets a system service whose name is decoded at run time and uses it as a Vibrator to play a
 * fixed pattern once. vibrate reads the manager's context, calls decode to produce the service
 * name, then passes the service to playPattern. decode works in two passes: the first turns each
 * char into a Long through a reflectively resolved helper and XORs it with a mask built from
 * DECODE_KEY, and the second narrows those values to chars. decodeName supplies the name for one
 * helper lookup, and each decode call keeps its position and key in its own KeyedDecodeCursor.
 */
package com.velberen.android.identity.contactless.ux

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import dispatch.KeyedDecodeCursor
import dispatch.MethodCache
import java.lang.reflect.Method

class VibrationManager(private val context: Context) {
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = -4142905071775592110L

        @JvmStatic
        fun vibrate(vibrationManager: VibrationManager) {
            val context = vibrationManager.context
            val decoded = arrayOfNulls<Any>(1)
            // A measure spec built from size 0 and mode 0 is 0, so the key is 60793.
            decode(60793 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), decoded)
            val systemService = context.getSystemService((decoded[0] as String).intern())
            // A null or non-Vibrator service makes this cast throw.
            playPattern(systemService as Vibrator)
        }

        private fun playPattern(vibrator: Vibrator) {
            // A repeat index of -1 plays the pattern once without looping.
            vibrator.vibrate(longArrayOf(), -1)
        }

        // Decodes `encoded` with `key` through reflectively resolved helpers; result goes to out[0].
        private fun decode(key: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = KeyedDecodeCursor()
            // The key is stored in the cursor, which every helper receives, so helpers read it
            // from there rather than as a separate parameter.
            cursor.key = key
            val length = encoded.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < encoded.size) {
                val position = cursor.index
                val ch = encoded[cursor.index]
                val charValue: Long = try {
                    var method: Any? = MethodCache.find(2141442286)
                    if (method == null) {
                        // Any long-press timeout below 65536 ms shifts to 0, giving a nameLength
                        // of 19.
                        val nameLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
                        val nameKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 61756).toChar()
                        val nameOffset = 674 - TextUtils.indexOf("", "")
                        val base: Byte = 0
                        val start: Byte = base
                        method = MethodCache.resolve(nameLength, nameKey, nameOffset, -366563813, false,
                                decodeName(base.toShort(), start, start.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, ch.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both DECODE_KEY and the second constant are fixed, so their XOR is one mask
                // applied to every position's helper result.
                values[position] = charValue xor (DECODE_KEY xor 0xbbaa679feebfdfcbUL.toLong())
                // Advances the cursor.
                try {
                    var method: Any? = MethodCache.find(-1318404086)
                    if (method == null) {
                        method = MethodCache.resolve(Color.green(0) + 34,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 92, 619691775, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < encoded.size) {
                // As in the first pass, only the low 16 bits of each Long become the char.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This uses the same id as the advance step in the first loop, so the cursor
                    // moves the same way in both passes.
                    var method: Any? = MethodCache.find(-1318404086)
                    if (method == null) {
                        val nameLength = 34 - (KeyEvent.getMaxKeyCode() shr 16)
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodCache.resolve(nameLength,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                                92 - KeyEvent.getDeadChar(0, 0), 619691775, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out[0] is set only after both passes complete, so an exception leaves it null.
            out[0] = String(chars)
        }

        // Builds a method name for reflective lookup from NAME_BYTES.
        private fun decodeName(offset: Short, base: Byte, count: Short): String {
            // With the arguments decode passes (offset 0, base 0, count 0), position starts at 4,
            // result holds one byte and last is 0, so the loop returns after storing the starting
            // value without reading NAME_BYTES.
            var position = offset * 4 + 4
            val scaledCount = count * 3
            val source = NAME_BYTES
            var value = base * 2 + 117
            // The array needs last + 1 bytes, which equals 1 - scaledCount because last is the
            // negated scaledCount.
            val result = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var index: Int
            if (source == null) {
                index = 0
                value = position + -last
                position++
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes each byte as the low half of a char whose high
                    // byte is 0.
                    return java.lang.String(result, 0).toString()
                }
                val next = source[position]
                index++
                value += -next
                position++
            }
        }
    }
}

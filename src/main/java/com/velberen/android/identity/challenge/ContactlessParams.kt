/*
 * Stores an optional label and an enabled flag, gives them value-style equality, hashing and a
 * text form, and builds the fixed parts of that text at run time from a character table. Every
 * member, including the default-argument blocks, advances two counters, stateA and stateB, kept
 * modulo 128 in the companion object and shared by all instances. The getters check the parity of
 * these counters before returning a field. toString gets its prefix and separator from
 * decodeString, which copies a slice of the char table and transforms it through methods fetched
 * from MethodCache.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecodeCursor
import support.MethodCache
import java.lang.reflect.Method

/**
 * Holds the parameters of a contactless challenge.
 */
class ContactlessParams(
    label: String? = run {
        /**
         * Running a default block moves the shared counters as a side effect, so building an
         * instance with defaults changes what later parity checks see. From the initial values,
         * this block sets stateB to 1 and the next block sets stateA to 76.
         */
        stateB = (stateA + 1) % 128
        null
    },
    enabled: Boolean = run {
        // Only the second write to stateA is kept; start is read once, so both writes use the same
        // base.
        val start = stateB
        stateA = (start + 35) % 128
        stateA = (start + 75) % 128
        false
    }
) {
    // The constructor arguments are copied into private backing fields, and all other members read
    // these fields rather than the public properties.
    private val labelValue: String? = label
    private val enabledValue: Boolean = enabled

    val label: String?
        get() {
            // first and second differ by 18, so they share parity and both checks give the same
            // outcome for a given stateA. With stateA 76, the sums are 87 and 105, both odd, and
            // the label is returned.
            val start = stateA
            val first = start + 11
            stateB = first % 128
            if (first % 2 == 0) throw NullPointerException()
            val text = labelValue
            val second = start + 29
            stateB = second % 128
            if (second % 2 == 0) throw NullPointerException()
            return text
        }

    val enabled: Boolean
        get() {
            // With stateA 76, the step is 155, which is odd, so the stored flag is returned.
            val step = stateA + 79
            stateB = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return enabledValue
        }

    private companion object
    {
        // State for the string decoding
        private val lookupBytes = byteArrayOf()
        // seed is declared here but none of the code below reads it.
        private val seed = 0x72
        // chars starts as an empty array, and decodeString copies its slices from here.
        private var chars : CharArray? = CharArray(0)
        private var tickA : Int = 0
        private var tickB : Int = 1
        // These counters are always reduced modulo 128 after each update, so they stay in 0..127.
        private var stateA : Int = 0
        private var stateB : Int = 1

        // Builds a name for a reflective lookup from the byte table
        private fun decodeChunk(b:Byte, s:Short, s1:Short): String
        {
            // The output length is 1 - 3b. With b of 0, the array holds one byte, last is 0, and
            // the loop returns right after the first write without reading lookupBytes. The first
            // byte is 106 - s, and each later byte subtracts the next table entry from the running
            // value.
            var value = 106 - s
            val count = b * 3
            var index = s1 + 4
            val source = lookupBytes
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            // The null branch cannot run here because lookupBytes is initialised to a non-null
            // array.
            if (source == null) {
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                index++
                if (position == last) return String(out, Charsets.ISO_8859_1)
                value += -source[index]
                position = next
            }
        }

        // Decodes a string from the char table and writes it to result[0]
        private fun decodeString(bytes:ByteArray?, reverse:Boolean, params:IntArray, result: Array<Any?>)
        {
            // params holds, in order, the start offset into chars, the slice length, a value
            // subtracted from every char, and a rotation count. result is an out-parameter: the
            // finished String goes into result[0].
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = chars
            // Before slicing, each char of the table is passed through a reflectively loaded
            // single-int method, and the table is replaced by the mapped copy. Any failure inside
            // the invoked method is rethrown as its cause.
            if (source != null) {
                val step = tickB + 115
                tickA = step % 128
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val mappedChar: Char
                    try {
                        val method = MethodCache.find(1596916003)
                            ?: MethodCache.load(40 - View.resolveSizeAndState(0, 0, 0),
                                Color.rgb(0, 0, 0) + 16777334, (Drawable.resolveOpacity(0, 0) + 31112).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE))
                        mappedChar = (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                source = mapped
            }
            // Only length chars starting at offset are taken, so offset + length must fit inside
            // the table, or arraycopy throws.
            var buffer = CharArray(length)
            System.arraycopy(source, offset, buffer, 0, length)
            // When a flag array is given, each position is rebuilt from its current char and the
            // previously decoded char, so the output chains from left to right. A flag of 1
            // selects one cached method, and any other value selects another. The first position
            // pairs with the zero char.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val step = tickA + 25
                    tickB = step % 128
                    if (bytes[cursor.index].toInt() == 1) {
                        val inner = tickA + 9
                        tickB = inner % 128
                        if (inner % 2 == 0) {
                            val position = cursor.index
                            val current = buffer[cursor.index]
                            val decodedChar: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                // MethodCache.find is tried first, and MethodCache.load is called
                                // only on a miss. The numeric arguments come from platform calls
                                // such as View.combineMeasuredStates(0, 0), which returns 0.
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = View.combineMeasuredStates(0, 0) + 36
                                    val second = 531 - ImageFormat.getBitsPerPixel(0)
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val charArg = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    method = MethodCache.load(first, second, charArg, 1183427351, false,
                                        decodeChunk(zero, same.toShort(), (same - 1).toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                decodedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedChar
                            val trap = 65 / 0
                        } else {
                            val position = cursor.index
                            val current = buffer[cursor.index]
                            val decodedChar: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    // PointF.length(0, 0) is 0, so first is 36, matching the other
                                    // branch. TextUtils.getTrimmedLength("") is 0, so the char
                                    // argument is the zero char.
                                    val first = 36 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                    val second = KeyEvent.getDeadChar(0, 0) + 532
                                    val charArg = TextUtils.getTrimmedLength("").toChar()
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    method = MethodCache.load(first, second, charArg, 1183427351, false,
                                        decodeChunk(zero, same.toShort(), (same - 1).toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                decodedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedChar
                        }
                    } else {
                        val position = cursor.index
                        val current = buffer[cursor.index]
                        val decodedChar: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodCache.find(953205604)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 24
                                // TextUtils.indexOf on an empty string returns -1, so second is
                                // 345.
                                val second = TextUtils.indexOf("", '0') + 346
                                val charArg = (Color.argb(0, 0, 0, 0) + 3705).toChar()
                                val zero: Byte = 0
                                val one: Byte = (zero + 1).toByte()
                                method = MethodCache.load(first, second, charArg, -602303692, false,
                                    decodeChunk(zero, one.toShort(), (-one).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = decodedChar
                    }
                    // The freshly decoded char becomes the partner for the next position. The
                    // cursor object is then passed twice to a cached two-argument method, which is
                    // what moves cursor.index forward and ends the loop.
                    previous = decoded[cursor.index]
                    // Advances the cursor
                    try {
                        val method = MethodCache.find(-898039892)
                            ?: MethodCache.load((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30,
                                253 - KeyEvent.getDeadChar(0, 0), (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                buffer = decoded
            }
            // In the even branch, the first rotation chars are moved to the end. For example, with
            // length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                val step = tickB + 39
                tickA = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(buffer, 1, copy, 0, length)
                    System.arraycopy(copy, 1, buffer, length % rotation, rotation)
                    System.arraycopy(copy, rotation, buffer, 1, length / rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(buffer, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, buffer, split, rotation)
                    System.arraycopy(copy, rotation, buffer, 0, split)
                }
            }
            // This branch reverses the buffer by mirroring index i to length - i - 1. When the
            // step is even, the loop starts at 1, so slot 0 keeps the zero char.
            if (reverse) {
                val step = tickA + 115
                tickB = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    cursor.index = 1
                } else {
                    reversed = CharArray(length)
                    cursor.index = 0
                }
                while (cursor.index < length) {
                    reversed[cursor.index] = buffer[length - cursor.index - 1]
                    cursor.index++
                }
                buffer = reversed
            }
            // This branch subtracts params[2], the same value as shift, from every char. For
            // example, a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                val step = tickB + 77
                tickA = step % 128
                cursor.index = 0
                while (cursor.index < length) {
                    buffer[cursor.index] = buffer[cursor.index] - params[2]
                    cursor.index++
                }
            }
            result[0] = String(buffer)
        }
    }

    override fun toString(): String {
        // Each decoded piece is interned before being appended. The text reads: prefix, label
        // (written as "null" when absent), separator, flag, then ')'.
        val prefix = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(labelValue)
        val separator = arrayOfNulls<Any>(1)
        // The 17 flags pick, per position, which of the two chaining methods decodes that char of
        // the separator.
        decodeString(byteArrayOf(0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0), false, intArrayOf(), separator)
        val text = builder.append((separator[0] as String).intern()).append(enabledValue).append(')').toString()
        val step = stateA + 119
        stateB = step % 128
        return text
    }

    override fun hashCode(): Int {
        // The result is 31 times the label's hash, or 0 for a null label, plus Boolean.hashCode of
        // the flag. For example, a null label with false gives 1237, and with true gives 1231.
        var step = (stateA + 43) % 128
        stateB = step
        val hashCode: Int
        val text = labelValue
        if (text == null) {
            step += 51
            stateA = step % 128
            hashCode = 0
        } else {
            hashCode = text.hashCode()
        }
        return 31 * hashCode + enabledValue.hashCode()
    }

    override fun equals(other:Any?):Boolean {
        // Identity is checked first, then the runtime type. Labels are compared with Kotlin's ==,
        // so two null labels count as equal.
        var step = (stateB + 19) % 128
        stateA = step

        if (other === this) return true
        if (other !is ContactlessParams) {
            step += 125
            stateB = step % 128
            return false
        }

        if (labelValue != other.labelValue) return false

        if (enabledValue != other.enabledValue) {
            val next = stateA + 3
            stateB = next % 128
            return next % 2 == 0
        }

        return true
    }
}

/*
 * Holds a pair of cropping modes, primary and secondary, with toString, hashCode and equals built
 * from the two. Both defaults come from defaultCroppingMode. toString gets its fixed text pieces
 * from the companion's decode, which rebuilds each string one character at a time using methods
 * looked up by reflection through MethodCache. decodeName supplies the names those lookups need.
 * The companion's counters advance on several paths, but no returned value depends on them.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

/**
 * Configuration holding a primary and a secondary [CroppingMode].
 */
class CroppingModeConfig(
    @JvmField var primary: CroppingMode = run {
        /**
         * The counter update only changes the shared companion counters. The default is whatever
         * defaultCroppingMode returns, cast to CroppingMode, so any other return type fails with
         * ClassCastException.
         */
        val step = flowState + 77
        flowStep = step % 128
        val stepParity = step % 2
        defaultCroppingMode(arrayOfNulls<Any>(0), 1254447635, -1254447635, System.currentTimeMillis().toInt()) as CroppingMode
    },
    @JvmField var secondary: CroppingMode = run {
        val step = flowStep + 55
        flowState = step % 128
        val stepParity = step % 2
        val mode = defaultCroppingMode(arrayOfNulls<Any>(0), 1254447635, -1254447635, System.currentTimeMillis().toInt()) as CroppingMode
        val after = flowState + 59
        flowStep = after % 128
        val afterParity = after % 2
        val zero = 2 % 2
        mode
    }
) {

    // The output is a decoded prefix, then primary, a decoded separator, secondary and a closing
    // parenthesis, in that order. Each decoded piece comes back through decode's out array and is
    // interned.
    override fun toString(): String {
        val zero = 2 % 2
        val firstLength = 1 - View.combineMeasuredStates(0, 0)
        val firstChars = charArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstLength, firstChars, firstOut)
        val prefix = (firstOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(primary)
        val secondLength = -MotionEvent.axisFromString("")
        val secondChars = charArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondLength, secondChars, secondOut)
        val text = builder.append((secondOut[0] as String).intern()).append(secondary).append(')').toString()
        val step = flowStep + 5
        flowState = step % 128
        val stepParity = step % 2
        return text
    }

    // Combines the two hashes as 31 * primary + secondary. For example, primary hash 2 and
    // secondary hash 5 give 67, while the swapped pair gives 157, so order matters unless the two
    // hashes are equal.
    override fun hashCode(): Int {
        val zero = 2 % 2
        val step = flowState + 81
        flowStep = step % 128
        val stepParity = step % 2
        val primaryHash = primary.hashCode()
        val combined = secondary.hashCode() + primaryHash * 31
        val after = flowState + 59
        flowStep = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return combined
    }

    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        // The same instance returns true before any field is read.
        if (this === other) {
            return true
        }
        // Any other type, including null, yields false.
        if (other !is CroppingModeConfig) {
            val current = flowState
            val step = current + 59
            flowStep = step % 128
            val stepParity = step % 2
            val after = current + 109
            flowStep = after % 128
            val afterParity = after % 2
            return false
        }
        val config = other
        // Both modes are compared by reference identity, not by their equals, so two distinct
        // modes that are equal by equals still make the configs unequal.
        if (primary !== config.primary) {
            return false
        }
        if (secondary !== config.secondary) {
            val step = flowStep + 11
            flowState = step % 128
            return step % 2 != 0
        }
        return true
    }

    private companion object {
        /**
         * Table read by decodeName, starting at offset index * 4 + 4.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Only its low bits are used below: 179 and 5 gives 1.
         */
        private const val seed: Int = 179
        private var decodeParity = 0
        private var decodeBase = 1

        // Control-flow counters
        private var flowState = 0
        private var flowStep = 1
        /**
         * Used twice in decode: XORed with a fixed constant to seed DecodeCursor.expand, and
         * passed unchanged as the third long to the per-character method.
         */
        private var keyLong: Long = 6879379787892604241L

        /** Decodes an obfuscated string of the given length and stores it in out[0]. */
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val cursor = DecodeCursor()
            // The first four entries of the expanded array act as a repeating mask. Output text
            // starts at index 4, so the result has decoded.size - 4 characters.
            val decoded = DecodeCursor.expand(keyLong xor 0x2d7ad3d184ac39ceL, chars, length)
            cursor.index = 4
            // The loop can only end if the second reflective call moves cursor.index forward,
            // because nothing else in the body changes it.
            while (cursor.index < decoded.size) {
                val step = decodeBase + 75
                decodeParity = step % 128
                val stepParity = step % 2
                // offset counts output characters from zero, so index 4 maps to offset 0 and index
                // 7 maps to offset 3.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each character is XORed with mask entry index % 4; for example, index 6 pairs
                // with decoded[2].
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = keyLong
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // lookup returns the cached Method for this id, or null. On null, the method
                    // is loaded from the arguments below, which include a name from decodeName and
                    // a signature of three long parameters.
                    var method = MethodCache.lookup(533475008)
                    if (method == null) {
                        val nameLength = View.MeasureSpec.getMode(0) + 22
                        val tag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val nameId = 1952 - (Process.myPid() shr 22)
                        // 179 and 5 gives 1, so count is 0 and decodeName builds a one-byte name
                        // without reading the table.
                        val base = (seed and 5).toByte()
                        val count = (base - 1).toByte()
                        method = MethodCache.load(
                            nameLength, tag, nameId, -1974906827, false,
                            decodeName(base.toShort(), count, count.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing its cause surfaces the original error, and a failure that has no
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }
                // The returned Char overwrites the slot it came from. Writes only reach index 4
                // and above, so later reads at index % 4 still see the untouched mask.
                decoded[position] = charValue
                try {
                    // The cursor is passed in both argument positions.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(1815059025)
                    if (method == null) {
                        val nameLength = TextUtils.indexOf("", '0', 0, 0) + 30
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val tag = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                        val nameId = 1529 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        // With base and count both 0, this name is also a single byte.
                        val base = 0.toByte()
                        val count = base
                        method = MethodCache.load(
                            nameLength, tag, nameId, -106240860, false,
                            decodeName(base.toShort(), count, count.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mask characters at the front are left out of the result.
            val text = String(decoded, 4, decoded.size - 4)
            val step = decodeBase + 25
            decodeParity = step % 128
            if (step % 2 != 0) {
                val unreachable = 85 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        /** Builds a name from [encodedBytes]. */
        private fun decodeName(start: Short, length: Byte, index: Short): String {
            val bytes = encodedBytes
            // The first byte is start * 2 + 104, and each later byte adds the next table entry to
            // the running value, so the name is a running sum.
            var value = start * 2 + 104
            // Table reads begin at index * 4 + 4 and advance one entry per byte.
            var position = index * 4 + 4
            // The name has length * 2 + 1 bytes; for example, length 2 gives 5 bytes and reads 4
            // table entries.
            val last = length * 2
            val result = ByteArray(last + 1)
            var n: Int
            if (bytes == null) {
                n = 0
                position++
                value += last
            } else {
                n = 0
            }
            while (true) {
                result[n] = value.toByte()
                if (n == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char with the same low eight bits, so bytes above 127 read as 128 to 255
                    // rather than as negative values.
                    return java.lang.String(result, 0).toString()
                }
                n++
                val b = bytes[position]
                position++
                value += b
            }
        }
    }
}

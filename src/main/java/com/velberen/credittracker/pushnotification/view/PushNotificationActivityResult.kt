/*
 * Holds two booleans, allowed and visible, as a value object with accessors, equality, hashing and
 * a text form. Most methods also write the companion counters pendingState and pendingIndex modulo
 * 128, and these counters are shared by all instances, so the order of calls across instances
 * changes them. toString builds its text from three strings produced by decrypt. decrypt turns a
 * char array into a string through methods fetched from MethodCache and invoked by reflection.
 * decodeString builds a short string from the companion byte array as a running difference.
 */
package com.velberen.credittracker.pushnotification.view

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import codec.DecoderState
import codec.MethodCache

class PushNotificationActivityResult(private val allowed: Boolean, private val visible: Boolean) {

    /**
     * Sets pendingIndex to (pendingState + 51) mod 128 before returning allowed. With pendingState
     * at its initial 0, pendingIndex becomes 51.
     */
    fun isAllowed(): Boolean {
        val sum = pendingState + 51
        pendingIndex = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return allowed
    }

    /**
     * Mirrors isAllowed with the counters swapped. From the initial pendingIndex of 1 the sum is
     * 102, so pendingState becomes 102.
     */
    fun isVisible(): Boolean {
        val sum = pendingIndex + 101
        pendingState = sum % 128
        val result = visible
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Joins the first decrypt result, allowed, the second result, visible and the third result in
     * that order. Each seed is a constant shifted by a platform value.
     */
    override fun toString(): String {
        val allowed = this.allowed
        val visible = this.visible
        val prefixResult = arrayOfNulls<Any>(1)
        // decrypt returns its string through slot 0 of the passed array, so the cast below depends
        // on that call finishing without throwing.
        decrypt((ViewConfiguration.getLongPressTimeout() shr 16) + 18661, charArrayOf(), prefixResult)
        val builder = StringBuilder((prefixResult[0] as String).intern()).append(allowed)
        val separatorResult = arrayOfNulls<Any>(1)
        decrypt((Process.getThreadPriority(0) + 20 shr 6) + 47777, charArrayOf(), separatorResult)
        builder.append((separatorResult[0] as String).intern()).append(visible)
        val suffixResult = arrayOfNulls<Any>(1)
        decrypt(56921 - View.combineMeasuredStates(0, 0), charArrayOf('\ucbf7'), suffixResult)
        val text = builder.append((suffixResult[0] as String).intern()).toString()
        // The counter is updated only after all three pieces have been decoded and joined.
        val sum = pendingIndex + 15
        pendingState = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Computes allowed.hashCode() * 31 + visible.hashCode(). With the Boolean hashes 1231 for true
     * and 1237 for false, (true, false) gives 1231 * 31 + 1237 = 39398. Only the two fields that
     * equals compares feed this value, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        val first = pendingIndex + 17
        pendingState = first % 128
        val result = allowed.hashCode() * 31 + visible.hashCode()
        val second = pendingState + 85
        pendingIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks identity first, then type, then both fields. Only the identity and type branches
     * touch the counters; the field comparison returns without updating them.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            val sum = pendingState + 79
            pendingIndex = sum % 128
            return true
        }
        if (o !is PushNotificationActivityResult) {
            val current = pendingState
            pendingIndex = (current + 37) % 128
            val sum = current + 13
            pendingIndex = sum % 128
            if (sum % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        if (allowed != o.allowed) {
            return false
        }
        return visible == o.visible
    }

    companion object {
        /**
         * Input for decodeString, read as signed bytes that are subtracted from a running value.
         */
        private val encodedBytes = byteArrayOf()
        private const val keyLength = 206

        // Control-flow counters
        private var stateA = 0
        private var stateB = 1
        /**
         * Kept in the range 0 to 127 by the modulo in each update. Each update reads one counter
         * and writes the other.
         */
        private var pendingState = 0
        private var pendingIndex = 1
        /**
         * Combined by xor with a fixed constant in decrypt, so every decoded character gets the
         * same mask.
         */
        private var keySeed = -8714099201125187362L

        // Decodes the obfuscated characters into results[0]
        @JvmStatic
        private fun decrypt(seedValue: Int, arrayOfChars: CharArray, results: Array<Any?>) {
            // Works in two passes. The first turns each char into a masked Long through a
            // reflected method. The second narrows each Long to a char. counter carries the seed
            // and the current position in second, and it is passed to every reflected call.
            val counter = DecoderState()
            counter.seed = seedValue
            val length = arrayOfChars.size
            val values = LongArray(length)
            counter.second = 0
            stateB = (stateA + 81) % 128
            // Nothing in this loop assigns counter.second, so the loop ends only if the second
            // reflected call advances it.
            while (counter.second < arrayOfChars.size) {
                val index = counter.second
                val character = arrayOfChars[counter.second]
                val value: Long
                try {
                    // Looks the method up by id and loads it only on a miss, using arguments
                    // computed from platform values. The Method is invoked with a null receiver,
                    // so it must be static.
                    var method = MethodCache.get(-685635174)
                    if (method == null) {
                        val edgeSlop = 37 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val fadingEdge = 283 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.load(
                            edgeSlop,
                            fadingEdge,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // Passes the char code and then counter twice. The result is cast to Long, so
                    // the target must return a long.
                    value = (method as Method).invoke(null, character.code, counter, counter) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target. Rethrowing the cause
                    // brings back the target's own exception, or the wrapper itself when there is
                    // no cause.
                    throw e.cause ?: e
                }
                values[index] = value xor (keySeed xor 0x63ac783c8156cb00L)
                try {
                    var method = MethodCache.get(742444722)
                    if (method == null) {
                        val trimmed = TextUtils.getTrimmedLength("") + 21
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val offset = 660 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val key = (23601 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        method = MethodCache.load(
                            trimmed,
                            offset,
                            key,
                            -930504990,
                            false,
                            decodeString(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the position to 0 and again relies on the advance call to
            // move through the array.
            val chars = CharArray(length)
            counter.second = 0
            while (counter.second < arrayOfChars.size) {
                val sum = stateA + 81
                stateB = sum % 128
                if (sum % 2 == 0) {
                    chars[counter.second] = values[counter.second].toInt().toChar()
                    try {
                        var method = MethodCache.get(742444722)
                        if (method == null) {
                            method = MethodCache.load(
                                21 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                KeyEvent.getModifierMetaStateMask().toByte() + 661,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar(),
                                -930504990,
                                false,
                                decodeString(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each masked Long.
                chars[counter.second] = values[counter.second].toInt().toChar()
                try {
                    var method = MethodCache.get(742444722)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodCache.load(
                            21 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            660 - (Process.getThreadPriority(0) + 20 shr 6),
                            (Drawable.resolveOpacity(0, 0) + 23601).toChar(),
                            -930504990,
                            false,
                            decodeString(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read this slot and cast it to String.
            results[0] = String(chars)
        }

        @JvmStatic
        private fun decodeString(startIndex: Int, count: Short, decrement: Byte): String {
            val source = encodedBytes
            // sourceIndex is incremented before each read, so the first byte read sits at
            // decrement + 5.
            var sourceIndex = decrement + 4
            val size = 1 - count * 4
            var value = 100 - startIndex * 4
            val out = ByteArray(size)
            var position = 0
            if (source == null) {
                value = size + -sourceIndex
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The loop returns as soon as the byte just written fills the last slot of out.
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each step writes the current value, then moves to the next source byte and
                // subtracts it, so each output byte is the previous one minus one source byte.
                sourceIndex++
                value += -source[sourceIndex]
                position = next
            }
        }
    }
}

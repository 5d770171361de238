/*
 * Wraps a mutable info string whose text form is a decoded prefix, then the info, then a closing
 * parenthesis. Equality and hashing both read the current info field, while initialInfo keeps the
 * value given at construction and is used by neither. The prefix comes from decode, which rebuilds
 * text char by char through methods fetched from MethodCache and invoked by reflection, then
 * rotates and optionally reverses it. decodeName supplies the member names for those reflective
 * lookups.
 */
package com.velberen.android.identity.deviceinfo

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import runtime.DecodeState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * info is exposed as a plain JVM field and may be reassigned; because hashCode and equals read it,
 * an instance held as a hash key must not have info changed while stored.
 */
class MobileSdkInfo(@JvmField var info: String) {

    /**
     * Snapshot of info at construction; later writes to info leave it unchanged.
     */
    val initialInfo: String = info

    override fun toString(): String {
        // Only the sign of this fraction matters below: the conditional turns it into -1, 0 or 1
        // before subtracting it from the offset argument.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val result = arrayOfNulls<Any>(1)
        // The prefix is kept encoded and decoded at run time
        decode(
            TextUtils.indexOf("", "") + 5,
            charArrayOf(),
            18 - TextUtils.indexOf("", '0', 0, 0),
            true,
            280 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            result
        )
        // intern() returns the pooled instance, so equal prefixes from repeated calls share one
        // String.
        val prefix = (result[0] as String).intern()
        return StringBuilder(prefix).append(info).append(')').toString()
    }

    override fun hashCode(): Int = info.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileSdkInfo) return false
        // The double negation is true exactly when both info strings are equal, which keeps equals
        // consistent with hashCode.
        return !(info != other.info)
    }

    companion object {
        private val nameTable = byteArrayOf()
        private const val CHAR_KEY = 1474948599

        // Decodes an encoded char sequence through reflectively loaded helpers and stores the text in out[0]
        private fun decode(shift: Int, source: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // The index loops here contain no increment of their own, so they end only because the
            // reflected helper invoked with (state, state) advances state.index.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // Each source char is first shifted by offset and then replaced by the helper's
                // result for its code and CHAR_KEY, so source needs at least length entries.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                val converted = try {
                    // The method is looked up by a fixed id and built with createMethod only when
                    // the lookup returns null; the cast to Char fails if the helper returns
                    // anything else.
                    var method = MethodCache.cachedMethod(492690937)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodCache.createMethod(
                            KeyEvent.getDeadChar(0, 0) + 68,
                            TextUtils.getCapsMode("", 0, 0) + 1150,
                            (41096 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            -107704919,
                            false,
                            decodeName(0, 0.toShort(), 0.toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception, or e itself
                    // when there is no cause.
                    throw e.cause ?: e
                }
                chars[index] = converted
                // Moves the state to the next position
                try {
                    var method = MethodCache.cachedMethod(491453738)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodCache.createMethod(
                            32 - TextUtils.indexOf("", '0', 0),
                            2064 - TextUtils.getOffsetBefore("", 0),
                            (20752 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            -108810886,
                            false,
                            decodeName(0, 0.toShort(), 1.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation: with length 5 and shift 2, "abcde" becomes "cdeab", the first shift
            // chars moving to the end; shift must not exceed length or the copies go out of
            // bounds.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, and the two steps must keep this order to give the
            // same text.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodCache.cachedMethod(491453738)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodCache.createMethod(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 32,
                                Color.alpha(0) + 2064,
                                (Color.alpha(0) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeName(0, 0.toShort(), 1.toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The text is handed back through out[0] rather than a return value; callers read and
            // cast that slot.
            out[0] = String(chars)
        }

        // Builds a member name from the name table
        private fun decodeName(count: Int, start: Short, base: Byte): String {
            // position starts at 4 - 4*start and moves one entry per byte; each new byte adds that
            // table entry to the running value, so the name is a running sum seeded with
            // base*2+112.
            var position = 4 - start * 4
            val last = count * 2
            var value = base * 2 + 112
            // The name has count*2+1 bytes; with count 0 the loop never runs and the single byte
            // is base*2+112.
            val bytes = ByteArray(last + 1)
            var index = 0
            bytes[index] = value.toByte()
            while (index != last) {
                index++
                value += nameTable[position]
                position++
                bytes[index] = value.toByte()
            }
            // ISO_8859_1 maps each byte to exactly one char, so the name is as long as the byte
            // array.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}

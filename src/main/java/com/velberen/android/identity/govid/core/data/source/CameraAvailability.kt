/*
 * Holds two flags, whether a camera is available and whether it faces the front, and exposes them
 * through accessors, equality, hashing and a text form. Every method steps the companion counters
 * callCounter and callState, so all instances share and change that state on each call. toString
 * is the only member that calls decrypt, which turns char arrays into text by running sixteen
 * rounds over each char pair through methods looked up by integer key. decodeName builds strings
 * from seedBytes, and decrypt passes them into those lookups.
 */
package com.velberen.android.identity.govid.core.data.source

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * A value type of two flags; equals compares available first, then frontFacing.
 */
class CameraAvailability(private val available: Boolean, private val frontFacing: Boolean) {

    fun isFrontFacing(): Boolean {
        val parity = 2 % 2
        // Each counter step adds a constant and reduces mod 128, so the counters stay in 0..127;
        // for example, a callState of 1 gives 1 + 97 = 98 here.
        val next = callState + 97
        callCounter = next % 128
        val counter = callCounter
        val nextParity = next % 2
        val result = frontFacing
        val after = counter + 97
        callState = after % 128
        if (after % 2 == 0) {
            val crash = 81 / 0
        }
        return result
    }

    fun isAvailable(): Boolean {
        val parity = 2 % 2
        val next = callState + 81
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return available
    }

    override fun toString(): String {
        val parity = 2 % 2
        val prefixLength = TextUtils.indexOf("", '0') + 34
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixLength, prefixChars, prefixOut)
        // intern returns the pooled copy, so equal decrypted prefixes share one String instance.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(available)
        val separatorLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 17
        val separatorChars = charArrayOf()
        val separatorOut = arrayOfNulls<Any>(1)
        decrypt(separatorLength, separatorChars, separatorOut)
        // The text is built in this order: prefix, available, separator, frontFacing, then a
        // closing parenthesis.
        val text = builder.append((separatorOut[0] as String).intern()).append(frontFacing).append(')').toString()
        val next = callCounter + 115
        callState = next % 128
        if (next % 2 == 0) {
            val crash = 11 / 0
        }
        return text
    }

    override fun hashCode(): Int {
        val parity = 2 % 2
        val next = callCounter + 115
        callState = next % 128
        val nextParity = next % 2
        val availableHash = available.hashCode()
        val frontFacingHash = frontFacing.hashCode()
        // With odd parity the hash is frontFacingHash + 31 * availableHash. Boolean.hashCode gives
        // 1231 for true and 1237 for false, so available true and frontFacing false give 1237 +
        // 38161 = 39398.
        return if (nextParity == 0) frontFacingHash shl (availableHash shl 15) else frontFacingHash + availableHash * 31
    }

    override fun equals(other: Any?): Boolean {
        val parity = 2 % 2
        var state = callState
        val next = state + 75
        var counter = next % 128
        callCounter = counter
        val nextParity = next % 2
        if (this === other) {
            counter += 21
            callState = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is CameraAvailability) {
            counter += 25
            callState = counter % 128
            return counter % 2 == 0
        }
        // The two flags compared here are the same two that hashCode combines.
        if (available != other.available) {
            state += 19
            callCounter = state % 128
            val stateParity = state % 2
            return false
        }
        return frontFacing == other.frontFacing
    }

    companion object {
        /**
         * decodeName reads this array from index offset * 2 + 4 upward, one byte per output byte
         * after the first.
         */
        private val seedBytes = byteArrayOf()
        private val seedOffset = 193
        private var decryptCounter = 0
        private var decryptState = 1
        /**
         * callCounter and callState start at zero or above and only ever have positive constants
         * added before the mod 128, so each stays in 0..127.
         */
        private var callCounter = 0
        private var callState = 1
        /**
         * In decrypt, each shift key is xor-masked with a fixed long and narrowed to a char before
         * it is added to the shifted half. Each call key is passed as the fourth argument to the
         * round method.
         */
        private var secondShiftKey = '\u7f46'
        private var secondCallKey = '\u65d8'
        private var firstShiftKey = '\u5f14'
        private var firstCallKey = '\ua179'

        // Decrypts the given chars pairwise over 16 rounds, using a round function looked up reflectively.
        private fun decrypt(length: Int, chars: CharArray, out: Array<Any?>) {
            // Input is read two chars at a time at cursor.a and cursor.a + 1, so chars must have
            // an even length. Only the first length chars of the result are kept.
            val parity = 2 % 2
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(chars.size)
            cursor.a = 0
            val block = CharArray(2)
            val next = decryptState + 85
            decryptCounter = next % 128
            val nextParity = next % 2
            while (cursor.a < chars.size) {
                block[0] = chars[cursor.a]
                block[1] = chars[cursor.a + 1]
                // sum starts at a fixed value and drops by a fixed step after each round, and both
                // halves of a round use the same sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = decryptCounter + 117
                    decryptState = step % 128
                    val stepParity = step % 2
                    val high = block[1]
                    val low = block[0]
                    // The first half mixes low with sum and with (low shl 4 plus the masked key),
                    // and passes low ushr 5 separately. The invoked method takes these together
                    // with high and firstCallKey, and its Char result replaces block[1].
                    val mixed = (low.code + sum) xor
                            ((low.code shl 4) + (firstShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val callKey = firstCallKey
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, mixed, shifted, callKey.code)
                        // The lookup is first made by integer key alone. Only when that returns
                        // null is the longer lookup made, from arguments derived from View, Color
                        // and TextUtils calls, a fixed key and a name from decodeName.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val lookupStart = 35 - View.resolveSizeAndState(0, 0, 0)
                            val lookupEnd = Color.green(0) + 695
                            val lookupKey = (TextUtils.lastIndexOf("", '0') + 10529).toChar()
                            val zeroByte = 0.toByte()
                            val oneByte = (zeroByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, 436327759, false,
                                decodeName(zeroByte.toInt(), oneByte.toShort(), (oneByte - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause makes an InvocationTargetException from
                        // Method.invoke surface as whatever the round method threw. A throwable
                        // with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val lowAgain = block[0]
                    // The second half mirrors the first with the roles swapped: the new high
                    // drives the mix, with secondShiftKey and secondCallKey, and the result
                    // replaces block[0].
                    val mixedAgain = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (secondShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedAgain = newHigh.code ushr 5
                    val callKeyAgain = secondCallKey
                    val newLow = try {
                        val args = arrayOf<Any?>(lowAgain.code, mixedAgain, shiftedAgain, callKeyAgain.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val lookupStart = ExpandableListView.getPackedPositionGroup(0L) + 35
                            val lookupEnd = 694 - android.os.Process.getGidForName("")
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val lookupKey = (10527 -
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                            val zeroByte = 0.toByte()
                            val oneByte = (zeroByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, 436327759, false,
                                decodeName(zeroByte.toInt(), oneByte.toShort(), (oneByte - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // After sixteen rounds the pair is written back at the same positions, so the
                // output lines up char for char with the input.
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                try {
                    // This uses the same cached-lookup pattern with a different key. The call
                    // receives cursor twice and its result is ignored. The outer loop body has no
                    // other line that changes cursor.a.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val lookupStart = 25 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupEnd = 1809 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val lookupKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        val zeroByte = 0.toByte()
                        val sameByte = zeroByte
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -301187311, false,
                            decodeName(zeroByte.toInt(), sameByte.toShort(), sameByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is 99 - base, and each later byte is the
         * previous value minus the next seedBytes byte. The bytes are then read as chars with a
         * zero high byte, so count 1 yields a five-char string.
         */
        private fun decodeName(count: Int, base: Short, offset: Int): String {
            var value = 99 - base
            val source = seedBytes
            var index = offset * 2 + 4
            val size = count * 4 + 1
            val decoded = ByteArray(size)
            var position: Int
            if (source == null) {
                val start = index
                index++
                value = -value + start
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                decoded[position] = value.toByte()
                if (nextPosition == size) {
                    // Returns as soon as the last slot is filled, so with count 0 no byte of
                    // seedBytes is read.
                    return java.lang.String(decoded, 0).toString()
                }
                val step = source[index]
                index++
                value = -step + value
                position = nextPosition
            }
        }
    }
}

/*
 * Builds a correlation id by appending a decoded suffix to the string from uuidProvider, which
 * defaults to a random UUID. invoke delegates to correlationId, which gets the suffix from
 * decodeString through a one-slot out array. decodeString copies a slice of the stored chars and
 * maps each char through methods that MethodResolver supplies and that are called by reflection.
 * It then optionally rotates, reverses and shifts the slice before writing the String into out[0].
 * decodeName builds the name arguments for some of those lookups from the companion's byte data.
 */
package com.velberen.android.identity.internal

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import runtime.DecodeCursor
import runtime.MethodResolver
import java.lang.reflect.Method
import java.util.UUID
import kotlin.math.sign

/**
 * A custom uuidProvider sets the leading part of every id, while the suffix always comes from
 * decodeString.
 */
internal class DefaultGetClientCorrelationId(
    private val uuidProvider: () -> String = { UUID.randomUUID().toString() }
) : GetClientCorrelationId {

    // It is suspend only to match GetClientCorrelationId, and its work runs synchronously without
    // suspending.
    override suspend operator fun invoke(): String = correlationId()

    private fun correlationId(): String {
        val builder = StringBuilder().append(uuidProvider())
        // decodeString returns its String through this one-element array, in index 0.
        val result = arrayOfNulls<Any>(1)
        // With reverse set to true, the slice is reversed after any rotation and before any shift.
        decodeString(byteArrayOf(1, 0, 1, 1, 1, 1, 1, 1, 1, 1), true, intArrayOf(), result)
        // intern returns the pooled instance of the suffix, which is then appended after the
        // provider's string.
        return builder.append((result[0] as String).intern()).toString()
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedChars = CharArray(0)

        /**
         * Builds an ISO-8859-1 string of b*4+1 chars. The first char is 106 - b1, and each later
         * char subtracts the next byte of encodedBytes from the previous value.
         */
        private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
            var index = 3 - b2 * 4
            val source = encodedBytes
            // With b = 0 the length is 1, so the loop returns after writing the first char and
            // never reads encodedBytes, as in both calls below.
            val length = b * 4 + 1
            var value = 106 - b1
            val buf = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits, so a value that drifts outside the byte range
                // wraps around.
                buf[position] = value.toByte()
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(buf, Charsets.ISO_8859_1)
                }
                // index moves before each read, so the first byte read is at 4 - b2*4.
                index++
                value += -source[index]
                position = next
            }
        }

        /**
         * params is read as offset, length, shift and rotation, in that order. When flags is
         * non-null it needs at least length entries.
         */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            // every stored char first goes through a resolved decoder method
            var source = encodedChars
            val decodedSource = CharArray(source.size)
            var i = 0
            while (i < source.size) {
                val c = source[i]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // When cachedMethod gives null, resolveMethod is called with arguments built
                    // from platform values, the fixed key and the parameter types.
                    var method = MethodResolver.cachedMethod(1596916003)
                    if (method == null) {
                        method = MethodResolver.resolveMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 40,
                            MotionEvent.axisFromString("") + 119,
                            (31112 - TextUtils.getTrimmedLength("")).toChar(), -1142533773, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The method is called with a null receiver, so it must be static, and it must
                    // return a Char for the cast to succeed.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // This unwraps reflective wrappers such as InvocationTargetException, so
                    // callers see the invoked method's own exception; the same pattern recurs
                    // below.
                    throw e.cause ?: e
                }
                decodedSource[i] = charValue
                i++
            }
            // Later steps work on the mapped copy, and encodedChars itself stays unchanged.
            source = decodedSource

            var result = CharArray(length)
            // offset + length must fit within the source, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, length)

            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                // previous starts at the zero char and then holds the last mixed output, so each
                // position depends on every earlier result.
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A flag of exactly 1 selects one combining method, and any other value
                    // selects the second.
                    if (flags[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            // The arguments are passed as (current, previous) Int codes, matching
                            // the two Int parameter types given to resolveMethod.
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodResolver.cachedMethod(-1572799673)
                            if (method == null) {
                                // The sign of the converted degrees becomes -1, 0 or 1 and offsets
                                // the first resolveMethod argument from 36.
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodResolver.resolveMethod(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 36,
                                    TextUtils.getTrimmedLength("") + 532,
                                    View.getDefaultSize(0, 0).toChar(), 1183427351, false,
                                    decodeName(b, b1, b1), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodResolver.cachedMethod(953205604)
                            if (method == null) {
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                method = MethodResolver.resolveMethod(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 24,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 345,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3705).toChar(), -602303692, false,
                                    decodeName(b, b1, (b1 - 1).toByte()), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // previous takes the output just written, not the input char.
                    previous = mixed[cursor.index]
                    // the resolved method moves the cursor on
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodResolver.cachedMethod(-898039892)
                        if (method == null) {
                            method = MethodResolver.resolveMethod(
                                31 - SystemClock.elapsedRealtimeNanos().sign,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 253,
                                (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The mixed array replaces the copied slice for the steps that follow.
                result = mixed
            }

            // This rotates left by rotation, which must not exceed length. For example, with
            // length 5 and rotation 2, copy[0..2) moves to result[3..5) and copy[2..5) moves to
            // result[0..3), giving the order c2 c3 c4 c0 c1.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Each position i takes the char from length - 1 - i, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }

            // Each char code drops by shift, and Char minus Int wraps within the 16-bit range. For
            // example, code 100 with shift 3 becomes 97.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = result[cursor.index] - shift
                    cursor.index++
                }
            }

            // The result is stored in out[0] for correlationId to read.
            out[0] = String(result)
        }
    }
}

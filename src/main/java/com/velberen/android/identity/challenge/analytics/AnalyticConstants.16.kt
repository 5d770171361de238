/*
 * Holds the identity challenge funnel's analytics page values, exposed through static accessors
 * that each pass an empty argument array, two integer constants and the current time cut to an Int
 * to dispatch, then cast the result to IdentityAnalytic.Page. Private helpers turn stored key
 * material into strings. decodeLongChars reads from encodedChars and decodeShiftedChars reads from
 * a passed array, and both send every character through methods fetched from MethodResolver: the
 * method is cached by an integer id and resolved only on a miss. decodeName builds the name string
 * handed to those lookups. initDecodeKeys sets the keys the helpers read and has to run before
 * either of them.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

import java.lang.reflect.Method
import decoding.CharDecodeState
import decoding.MethodResolver
import decoding.ShiftDecodeState

object AnalyticConstants {
    private var outerFlowSeed = 0
    private var outerFlowState = 0

    /**
     * Nested namespace only; all state and logic live in Page below.
     */
    object Funnel {

        /**
         * Keeps the decoding keys, two shared counters and the page values as static state, so
         * every caller reads and updates the same fields.
         */
        object Page {
            /**
             * Key passed as the second argument to the per-character method in decodeShiftedChars;
             * it stays 0 until initDecodeKeys runs.
             */
            private var charKey = 0
            /**
             * Source read by decodeLongChars at offset plus position; it is null until
             * initDecodeKeys runs, so the !! reads there throw NullPointerException if called too
             * early.
             */
            private var encodedChars: CharArray? = null
            /**
             * Long key mixed into every character by decodeLongChars; it is read once per
             * character, so a change between calls changes later output.
             */
            private var longKey = 0L
            /**
             * Table stepped through by decodeName; it is read only when the requested name is
             * longer than one byte.
             */
            private val decodeTable = byteArrayOf()
            /**
             * flowState and flowSeed update each other as (other + constant) % 128, so they stay
             * in 0..127 while non-negative, and their parity picks a branch in decodeLongChars.
             */
            private var flowState = 0
            private var flowSeed = 0
            private val firstPage: IdentityAnalytic.Page
            private val secondPage: IdentityAnalytic.Page
            private val thirdPage: IdentityAnalytic.Page
            private val fourthPage: IdentityAnalytic.Page
            private val fifthPage: IdentityAnalytic.Page
            private val sixthPage: IdentityAnalytic.Page
            private val seventhPage: IdentityAnalytic.Page
            private val eighthPage: IdentityAnalytic.Page
            private val ninthPage: IdentityAnalytic.Page
            private val tenthPage: IdentityAnalytic.Page

            // Builds a string from encodedChars, transforming each character through reflectively resolved methods.
            private fun decodeLongChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                val padding = 2 % 2
                // Holds the loop index; the loop body never increments it directly, so each pass
                // relies on the reflective call taking state to move index forward, or the loop
                // never ends.
                val state = CharDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    // Parity of this counter chooses between the two branches; both use the same
                    // cache ids (1596767048, -547069756, -884541510), so once a method is cached
                    // either branch invokes that same Method.
                    val next = flowState + 61
                    flowSeed = next % 128
                    if (next % 2 == 0) {
                        val position = state.index
                        val encoded = encodedChars!![offset shl position]
                        val code = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // Returns the cached Method for this id, or null, and only then is
                            // resolve called with name parameters built from platform calls and
                            // the fixed argument types, here a single Int.
                            var method: Any? = MethodResolver.cachedMethod(1596767048)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodResolver.resolve(40
                                        - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        (TextUtils.getOffsetBefore("", 0) + 59335).toChar(),
                                        52 - TextUtils.getOffsetBefore("", 0), -894843459, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException, so rethrowing the cause lets the caller
                            // see the original exception; if there is no cause, the wrapper itself
                            // is thrown.
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val mixKey = longKey
                        // Mixes the per-character Long with the position, longKey and the caller's
                        // key char. The arguments are filled into a four-slot array in parameter
                        // order Long, Long, Long, Int, which must match the resolved signature or
                        // invoke throws IllegalArgumentException.
                        val mixed = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = mixKey
                            args[1] = index
                            args[0] = code
                            var method: Any? = MethodResolver.cachedMethod(-547069756)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", '0', 0) + 35
                                val nameSeed = (10886 - Color.argb(0, 0, 0, 0)).toChar()
                                val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1665
                                val seed: Byte = 0
                                method = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1256267313, false,
                                        decodeName(seed, (seed.toInt() or 0x17).toByte().toInt(), seed),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java,
                                                Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stores the mixed value by position; characters are only built after
                        // every position is filled.
                        values[position] = mixed
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodResolver.cachedMethod(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve((ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        + 26, (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        View.MeasureSpec.getMode(0) + 2175, 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.index
                        val encoded = encodedChars!![offset + position]
                        // Same three steps as the other branch: code each character to a Long, mix
                        // it with the keys, then advance state through the cached method.
                        val code = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MethodResolver.cachedMethod(1596767048)
                            if (method == null) {
                                method = MethodResolver.resolve(Color.green(0) + 40,
                                        (ExpandableListView.getPackedPositionGroup(0L) + 59335).toChar(),
                                        52 - (ViewConfiguration.getFadingEdgeLength() shr 16), -894843459, false,
                                        "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val mixKey = longKey
                        val mixed = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = mixKey
                            args[1] = index
                            args[0] = code
                            var method: Any? = MethodResolver.cachedMethod(-547069756)
                            if (method == null) {
                                val nameLength = 34 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                // Sign of uptime plus a base; uptimeMillis is never negative, so
                                // this yields base or base + 1 depending on whether it is zero.
                                val nameSeed = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                        + 10885).toChar()
                                val nameOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1666
                                val seed: Byte = 0
                                method = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1256267313, false,
                                        decodeName(seed, (seed.toInt() or 0x17).toByte().toInt(), seed),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java,
                                                Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = mixed
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodResolver.cachedMethod(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve(26
                                        - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2175, 1589872975, false,
                                        "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Second pass turns each Long into a char by truncation: toInt keeps the low 32
                // bits and toChar the low 16, so 0x10041L becomes 0x0041.
                val chars = CharArray(length)
                state.index = 0
                // As in the first loop, index moves only through the reflective call below.
                while (state.index < length) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodResolver.cachedMethod(-884541510)
                        if (method == null) {
                            val nameLength = KeyEvent.getDeadChar(0, 0) + 26
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodResolver.resolve(nameLength,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    2175 - (ViewConfiguration.getScrollDefaultDelay() shr 16), 1589872975,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The finished string is delivered through out[0] rather than returned, so callers
                // must pass an array of at least one slot.
                val result = String(chars)
                val check = flowSeed + 9
                flowState = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            // Shifts and transforms the source characters, then optionally rotates and reverses the result.
            private fun decodeShiftedChars(shift: Int, rotation: Int, length: Int, source: CharArray, reverse: Boolean,
                    out: Array<Any?>) {
                val padding = 2 % 2
                // Tracks the loop index, the current source char and the rotation amount across
                // the steps below.
                val state = ShiftDecodeState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = source[state.index]
                    // Adds the shift to each source code unit, with wraparound within 16 bits by
                    // toChar, before the key transform; for example shift 3 on code 100 gives 103.
                    chars[state.index] = (shift + state.current.code).toChar()
                    val position = state.index
                    val shifted = chars[position]
                    val key = charKey
                    // Passes the shifted code and charKey as two Ints and expects a Char back; the
                    // result overwrites the shifted value at the same position.
                    val decoded = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = shifted.code
                        var method: Any? = MethodResolver.cachedMethod(1597861499)
                        if (method == null) {
                            val nameLength = TextUtils.getTrimmedLength("") + 26
                            val nameSeed = TextUtils.indexOf("", "", 0, 0).toChar()
                            val nameOffset = 2050 - (KeyEvent.getMaxKeyCode() shr 16)
                            val seed: Byte = 0
                            val shiftedSeed = (seed + 2).toByte()
                            // decodeName gets shift 2 and start byte 0, which again gives a
                            // one-byte name that never reads decodeTable.
                            method = MethodResolver.resolve(nameLength, nameSeed, nameOffset, -893906802, false,
                                    decodeName(seed, shiftedSeed.toInt(), (shiftedSeed - 2).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        // Advances state for the next pass; without this call the while condition
                        // never changes.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodResolver.cachedMethod(-912511529)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", "", 0) + 35
                            val nameSeed = (View.resolveSizeAndState(0, 0, 0) + 54575).toChar()
                            val nameOffset = ImageFormat.getBitsPerPixel(0) + 599
                            val seed: Byte = 0
                            val sameSeed: Byte = seed
                            method = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1545163554, false,
                                    decodeName(seed, sameSeed.toInt(), sameSeed),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab".
                // The copy is needed because both arraycopy calls write into chars while reading
                // the original order, and a rotation larger than length makes arraycopy throw
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reversal runs after rotation, so with both enabled "abcde" with rotation 2
                // becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val next = flowSeed + 39
                        flowState = next % 128
                        val parity = next % 2
                        // Reads from the end backwards into a fresh array, so chars is never
                        // overwritten mid-pass.
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodResolver.cachedMethod(-912511529)
                            if (method == null) {
                                val nameLength = 35 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameSeed = ((if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 54576).toChar()
                                val nameOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 598
                                val seed: Byte = 0
                                val sameSeed: Byte = seed
                                method = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1545163554, false,
                                        decodeName(seed, sameSeed.toInt(), sameSeed),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Replaces the working array only after the full reversed copy exists.
                    chars = reversed
                }
                // Like decodeLongChars, the string is returned through out[0] and the counter is
                // moved on for the next call.
                val result = String(chars)
                val next = flowState + 123
                flowSeed = next % 128
                val parity = next % 2
                out[0] = result
            }

            @JvmStatic
            internal fun initDecodeKeys() {
                charKey = 937157244
                encodedChars = charArrayOf()
                longKey = -2235308567085080937L
            }

            @JvmStatic
            fun thirdPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), -1998879944, 1998879946,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            @JvmStatic
            fun eighthPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), 563995018, -563995013,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            @JvmStatic
            fun ninthPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), -949762033, 949762034,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            @JvmStatic
            fun seventhPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), 1458531869, -1458531866,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            @JvmStatic
            fun fifthPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), -195155082, 195155082,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            @JvmStatic
            fun fourthPage(): IdentityAnalytic.Page {
                return dispatch(arrayOf<Any?>(), -88255203, 88255207,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            // Builds a lookup name byte by byte from decodeTable.
            private fun decodeName(seedByte: Byte, shift: Int, startByte: Byte): String {
                var value = 122 - shift
                val table = decodeTable
                val last = seedByte * 4
                var position = 4 - startByte * 3
                val bytes = ByteArray(last + 1)
                var index = -1
                // decodeTable is declared non-null, so this branch, which would add last to the
                // start value and move the table index by one, does not run here.
                if (table == null) {
                    value = last + value
                    position++
                }
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Builds the string with high byte 0, so each char is the byte's unsigned
                        // value and the result has last + 1 characters.
                        return java.lang.String(bytes, 0).toString()
                    }
                    // Each table entry is added as a signed byte, and value may go outside byte
                    // range; only the low 8 bits are kept when it is stored.
                    value += table[position]
                    position++
                }
            }
        }
    }
}

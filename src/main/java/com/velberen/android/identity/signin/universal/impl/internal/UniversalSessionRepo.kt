/*
 * Wraps a Throwable in a mutable holder whose hash is derived from that Throwable and whose
 * toString prefix is produced at run time. decode walks a char array two chars at a time, runs
 * sixteen rounds per pair and calls an int-mixing method through reflection twice per round. That
 * method is fetched from MethodCache by id and resolved only when the lookup returns null, with
 * buildName supplying the name argument. The companion's counters and state fields are shared by
 * every instance and are rewritten as a side effect of these calls.
 */
package com.velberen.android.identity.signin.universal.impl.internal

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CharCursor
import runtime.MethodCache

class UniversalSessionRepo {

    class StsError {

        @JvmField
        var error: Throwable? = null

        override fun toString(): String {
            // The sign of the packed position (-1, 0 or 1) is subtracted from 18, so length lies
            // between 17 and 19.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = 18 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            // Interning makes equal decoded prefixes share one String instance.
            val prefix = (out[0] as String).intern()
            // StringBuilder appends "null" when error is null, so the text is the prefix, then the
            // error's string form, then a closing parenthesis.
            val text = StringBuilder(prefix).append(error).append(')').toString()
            // callState becomes (callCounter + 91) mod 128; for example, a callCounter of 0 gives
            // 91.
            val step = callCounter + 91
            callState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        override fun hashCode(): Int {
            // A null error hashes to 0; otherwise the hash comes from the error alone, so two
            // holders of equal errors hash alike.
            return error?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = callCounter + 103
                callState = step % 128
                return step % 2 != 0
            }
            // Any argument that is not an StsError, including null, compares unequal.
            if (other !is StsError) {
                val step = callCounter + 99
                callState = step % 128
                return false
            }
            if (error != other.error) {
                val step = callCounter + 125
                callState = step % 128
                return step % 2 == 0
            }
            // Reached only when both error fields are equal by Kotlin's ==, which calls equals and
            // treats two nulls as equal.
            return true
        }

        companion object {
            /**
             * Byte table read by buildName, which starts at index start + 5 and subtracts each
             * entry from the running byte value.
             */
            private val NAME_BYTES = byteArrayOf()

            private const val SEED = 61

            /**
             * Only the low 16 bits of this mask matter, because each XOR result is narrowed
             * through toInt().toChar().
             */
            private const val KEY_MASK = -0x15de7e6668b6f6cfL

            private var decodeCounter = 0

            private var decodeState = 1

            private var callCounter = 0

            private var callState = 1

            /**
             * secondKey and secondDelta feed the second half of each round, and firstKey and
             * firstDelta feed the first half.
             */
            private var secondKey = '\u3151'

            private var secondDelta = '\u8a11'

            private var firstKey = '\u0b11'

            private var firstDelta = '\u3519'

            // Decodes the char array two chars at a time in 16 rounds; each mixing step is a reflectively resolved method.
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                // The loop itself never advances cursor.position; it relies on the reflective call
                // after each pair to move the cursor.
                val cursor = CharCursor()
                val result = CharArray(chars.size)
                cursor.position = 0
                val pair = CharArray(2)
                while (cursor.position < chars.size) {
                    decodeState = (decodeCounter + 37) % 128
                    pair[0] = chars[cursor.position]
                    // Reading position + 1 means an array of odd length throws on its last char.
                    pair[1] = chars[cursor.position + 1]
                    decodeState = (decodeCounter + 67) % 128
                    // sum falls by 40503 each round, so round 0 uses 58224, round 1 uses 17721 and
                    // round 2 uses -22782.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        decodeState = (decodeCounter + 85) % 128
                        val high = pair[1]
                        val low = pair[0]
                        // The key term is (low << 4) plus the low 16 bits of firstKey XOR
                        // KEY_MASK, added to the mixed value before the XOR.
                        val firstMixed = (low.code + sum) xor ((low.code shl 4) + (firstKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val firstShifted = low.code ushr 5
                        val firstFactor = firstDelta
                        val firstValue: Char
                        try {
                            // The arguments are ordered as the high char, the mixed value, the
                            // shifted value and the delta, matching the four int parameter types
                            // given to resolve.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = firstFactor.code
                            args[2] = firstShifted
                            args[1] = firstMixed
                            args[0] = high.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                // TextUtils.indexOf on an empty string returns -1, so nameOffset
                                // is 29; with positive uptime and thread time, nameChar is 26731
                                // and nameSize is 309, the same values the second half-round
                                // computes.
                                val nameOffset = 28 - TextUtils.indexOf("", '0', 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val nameChar = (26732 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val nameSize = 310 - (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1)
                                val nameStart: Byte = -1
                                // nameStart is -1 and nameLength is 0, so buildName gets start -1,
                                // count 0 and offset 0.
                                val nameLength = (nameStart + 1).toByte()
                                method = MethodCache.resolve(nameOffset, nameChar, nameSize, 508581636, false,
                                    buildName(nameStart.toShort(), nameLength, nameLength.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            firstValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the invoked method's exceptions, so the cause is
                            // rethrown to surface the original failure.
                            throw e.cause ?: e
                        }
                        // The first half-round replaces the high char, and the second half-round
                        // then mixes that new value into the low char, so the two steps cannot be
                        // swapped.
                        pair[1] = firstValue
                        val other = pair[0]
                        val secondMixed = (firstValue.code + sum) xor ((firstValue.code shl 4) + (secondKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val secondShifted = firstValue.code ushr 5
                        val secondFactor = secondDelta
                        val secondValue: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = secondFactor.code
                            args[2] = secondShifted
                            args[1] = secondMixed
                            args[0] = other.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                // Positive elapsed CPU time gives 29, indexOf("", "", 0) gives 0
                                // and getSize(0) gives 0, so both half-rounds resolve with
                                // identical arguments.
                                val nameOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 28
                                val nameChar = (26731 - TextUtils.indexOf("", "", 0)).toChar()
                                val nameSize = 309 - View.MeasureSpec.getSize(0)
                                val nameStart: Byte = -1
                                val nameLength = (nameStart + 1).toByte()
                                method = MethodCache.resolve(nameOffset, nameChar, nameSize, 508581636, false,
                                    buildName(nameStart.toShort(), nameLength, nameLength.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            secondValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = secondValue
                        sum -= 40503
                        round++
                    }
                    // A pair is written to the result only after all sixteen rounds are complete.
                    result[cursor.position] = pair[0]
                    result[cursor.position + 1] = pair[1]
                    try {
                        // The same cursor is passed twice, and the method resolved under id
                        // 874229177 has to move position forward or the outer loop never ends.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(874229177)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameOffset = 43 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val nameChar = KeyEvent.getDeadChar(0, 0).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.resolve(nameOffset, nameChar,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 155,
                                -1583426740, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars become the output string.
                out[0] = String(result, 0, length)
            }

            // Builds a method name for reflective lookup from NAME_BYTES.
            private fun buildName(start: Short, count: Byte, offset: Short): String {
                // With start -1, count 0 and offset 0, value is 121, last is 0 and index is 3, so
                // the loop writes one byte and returns before it reads NAME_BYTES.
                var value = 121 - offset * 2
                val last = count * 4
                var index = start + 4
                val bytes: ByteArray? = NAME_BYTES
                val result = ByteArray(last + 1)
                var position: Int
                if (bytes == null) {
                    position = 0
                    value = index + -value
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    if (position == last) {
                        // ISO-8859-1 turns each byte into exactly one char, so the string has last
                        // + 1 chars.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -bytes!![index]
                }
            }
        }
    }
}

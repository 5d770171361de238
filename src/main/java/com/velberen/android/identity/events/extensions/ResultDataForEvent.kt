/*
 * Models the outcome of an identity event as a closed hierarchy: a singleton Success, a
 * KnownFailure carrying text and an UnknownFailure carrying an optional Throwable. Each type has
 * its own private decode routine that builds the label used by toString from stored char data.
 * Decode calls per-character helpers that are looked up in MethodCache by numeric id; on a miss
 * they are resolved with a name from a local buildName and invoked statically. Every member also
 * advances a pair of modulo-128 counters shared by all instances of its type. Several members
 * throw when an updated counter sum has a given parity, so their outcome depends on earlier calls
 * as well as on their arguments.
 */
package com.velberen.android.identity.events.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import codec.MethodCache
import codec.PairCipherState
import codec.ShiftCipherState
import codec.XorCipherState
import java.lang.reflect.Method

/**
 * Because the class is sealed, all subtypes are declared here, so a when over a ResultDataForEvent
 * can be exhaustive over Success, KnownFailure and UnknownFailure.
 */
internal sealed class ResultDataForEvent {
    /**
     * Singleton result. All its state lives in the object and is shared by every caller, and
     * equals and hashCode treat every reference to it as the same value.
     */
    internal object Success : ResultDataForEvent() {
        /**
         * Passed with every character to the first resolved helper in decode. It stays 0 until
         * init calls initStub.
         */
        private var shiftKey = 0
        /**
         * Byte source for buildName after the first byte. buildName reads it only when more than
         * one byte is requested.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 163
        /**
         * Used only inside decode. Each update keeps a sum modulo 128, so from these starting
         * values they stay within 0..127.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1

        // Control-flow counters updated on every call.
        private var counterA = 0
        /**
         * They start at 0 and 1. init, toString, hashCode and equals each add a fixed step and
         * keep the remainder modulo 128.
         */
        private var counterB = 1

        // Shift/reverse string decoder; the per-character steps are resolved reflectively.
        private fun decode(
            shift: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            result: Array<Any?>,
        ) {
            // Per-call state that is passed to the resolved helpers. index, current and shift are
            // read and written through it, so this loop and the helpers must agree on its fields.
            val state = ShiftCipherState()
            // Declared var because the reverse step replaces it with a new array.
            var out = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself. Progress relies on the second resolved
            // call, which receives state twice, to advance it.
            while (state.index < length) {
                state.current = chars[state.index]
                // First stage adds offset to the raw char code. For example, offset 179 and code
                // 10 give 189 before the resolved helper rewrites the char using shiftKey.
                out[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = out[position]
                val key = shiftKey
                val decoded = try {
                    val args = arrayOf<Any?>(encoded.code, key)
                    // Looks up the helper by id. The resolve arguments below are computed only
                    // when the lookup returns null.
                    var method = MethodCache.lookup(492690937)
                    if (method == null) {
                        // Each resolve argument is a literal adjusted by a term from a platform
                        // query. buildName supplies the name, and the Class array fixes the
                        // parameter types the target must accept.
                        val first = 68 - (Process.myPid() shr 22)
                        val second = 1150 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val third = (41144 - AndroidCharacter.getMirror('0').code).toChar()
                        val nameKey: Byte = 0
                        val nameSeed = (nameKey + 1).toByte()
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            -107704919,
                            false,
                            buildName(nameKey.toInt(), nameSeed.toInt(), (nameSeed - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and a throwable with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // Replaces the offset-shifted char with the helper's result at the same position.
                out[position] = decoded
                try {
                    // Uses the same id as the call in the reverse loop. This call is what moves
                    // state.index forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val first = 33 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val second = 2064 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val third = (TextUtils.indexOf("", "") + 20751).toChar()
                        val nameKey: Byte = 0
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            -108810886,
                            false,
                            buildName(nameKey.toInt(), nameKey.toInt(), nameKey),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift through a temporary copy. With length 5, shift 2 and "abcde",
            // the first arraycopy moves "ab" to the end and the second moves "cde" to the front,
            // giving "cdeab". shift must lie in 0..length, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            if (shift > 0) {
                // Counter bookkeeping only; the value does not affect the rotation.
                val flow = cipherCounterB + 29
                cipherCounterA = flow % 128
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, out, 0, length - state.shift)
            }
            // Writes out[length - 1 - i] into reversed[i], so "abc" becomes "cba". As in the first
            // loop, index advances only through the resolved call.
            if (reverse) {
                val flow = cipherCounterB + 109
                cipherCounterA = flow % 128
                val reversed = CharArray(length)
                state.index = 0
                val innerFlow = cipherCounterA + 109
                cipherCounterB = innerFlow % 128
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(491453738)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val first = 34 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            val second = TextUtils.indexOf("", "", 0, 0) + 2064
                            val third = (TextUtils.indexOf("", '0', 0, 0) + 20752).toChar()
                            val nameKey: Byte = 0
                            method = MethodCache.resolve(
                                first,
                                second,
                                third,
                                -108810886,
                                false,
                                buildName(nameKey.toInt(), nameKey.toInt(), nameKey),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Swapping in the reversed array means the final string reflects rotation first,
                // then reversal.
                out = reversed
            }
            // The result is returned through the single-slot array, not a return value. Callers
            // read result[0] and cast it to String.
            result[0] = String(out)
        }

        /**
         * Called from init, so the key is set before any decode. Calling it again rewrites the
         * same value.
         */
        internal fun initStub() {
            shiftKey = 1474948356
        }

        /**
         * Decodes the label on every call and interns it, so equal results share one pooled String
         * instance.
         */
        override fun toString(): String {
            // Entry step sets counterA to (counterB + 83) mod 128. After init counterB is 81, so
            // the first call sets counterA to 36. The exit sum is then 143, which is odd, so the
            // call returns and counterB becomes 15.
            val entry = counterB + 83
            counterA = entry % 128
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Maps the thread CPU time to -1 below -1, to 0 at exactly -1 and to 1 otherwise.
            // decode rotates only when this value is positive.
            val shift = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            val chars = charArrayOf()
            // shr 24 keeps only the high bits of the cache size, so length is 7 minus that high
            // part.
            val length = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val uptime = SystemClock.uptimeMillis()
            // Subtracts the sign of uptime from 180, so a positive uptime gives an offset of 179.
            val offset = 180 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
            val r0 = arrayOfNulls<Any>(1)
            decode(shift, chars, length, false, offset, r0)
            val toString = (r0[0] as String).intern()
            // counterB becomes (counterA + 107) mod 128. An even sum throws NullPointerException
            // instead of returning the decoded label.
            val exit = counterA + 107
            counterB = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return toString
        }

        /**
         * Returns a fixed constant, which is consistent with equals treating every Success as
         * equal. With counterB at 81 after init, the sum is 92 (even), so the call returns,
         * counterA becomes 92 and counterB becomes 93.
         */
        override fun hashCode(): Int {
            val flow = counterB + 11
            var next = flow % 128
            counterA = next
            // Throws NullPointerException when counterB + 11 is odd. The remainder-plus-one write
            // to counterB below is reached only on the even path.
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
            next++
            counterB = next % 128
            return 477102016
        }

        /**
         * Checks counter parity before comparing. With the starting counterA of 0 the sum is 91,
         * which is odd, so the comparison runs and counterB becomes 91. An even sum throws
         * NullPointerException.
         */
        override fun equals(other: Any?): Boolean {
            val flow = counterA + 91
            var next = flow % 128
            counterB = next
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            // Any other Success reference is the same object, so only other types reach the false
            // path.
            if (other !is Success) {
                // Counter bookkeeping on the false path only.
                next += 3
                counterA = next % 128
                return false
            }
            return true
        }

        // Builds the reflective method name from nameBytes.
        private fun buildName(start: Int, seed: Int, step: Byte): String {
            val bytes = nameBytes
            var value = 114 - seed * 2
            val last = start * 2
            var index = step * 4 + 4
            val name = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                val previous = index
                index++
                value += previous
            }
            while (true) {
                // toByte keeps the low 8 bits of the running sum, so values past 255 wrap around.
                name[position] = value.toByte()
                if (position == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                position++
                index++
                value = next + value
            }
        }

        /**
         * Sets shiftKey first, then sets counterB to (counterA + 81) mod 128. With counterA at 0
         * the sum is 81, which is odd, so no exception is thrown and counterB becomes 81.
         */
        init {
            initStub()
            val flow = counterA + 81
            counterB = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Failure with a caller-supplied message. equals and hashCode depend only on text, and the
     * counters it updates live in its companion, so they are shared by every instance.
     */
    class KnownFailure(val text: String) : ResultDataForEvent() {
        /**
         * Returns text unchanged but throws NullPointerException when counterA + 103 is even. With
         * the starting counterA of 0 the sum is 103, so the first read succeeds and counterB
         * becomes 103.
         */
        val causeText: String
            get() {
                val flow = counterA + 103
                counterB = flow % 128
                if (flow % 2 == 0) {
                    throw NullPointerException()
                }
                return this.text
            }

        /**
         * Builds the decoded prefix followed by text and a closing parenthesis. The parity check
         * runs only after the string is built.
         */
        override fun toString(): String {
            val length = 27 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            // Color.rgb(0, 0, 0) is opaque black, a fixed Int, so the offset does not vary by
            // device. toByte keeps its low 8 bits.
            val offset = (-16777100 - Color.rgb(0, 0, 0)).toByte()
            val chars = charArrayOf()
            val r0 = arrayOfNulls<Any>(1)
            decode(length, offset, chars, r0)
            val prefix = (r0[0] as String).intern()
            val toString = StringBuilder(prefix).append(text).append(')').toString()
            // Throws NullPointerException when counterB + 63 is odd.
            val flow = counterB + 63
            counterA = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
            return toString
        }

        /**
         * Delegates to text.hashCode, so equal texts hash alike, as equals requires. On an even
         * counter sum the hash is computed and then NullPointerException is thrown.
         */
        override fun hashCode(): Int {
            val flow = counterA + 115
            counterB = flow % 128
            if (flow % 2 == 0) {
                this.text.hashCode()
                throw NullPointerException()
            }
            return this.text.hashCode()
        }

        /**
         * Counter updates on this path never throw; the result depends only on identity, type and
         * text.
         */
        override fun equals(exception: Any?): Boolean {
            val flow = counterA + 99
            counterB = flow % 128
            if (this === exception) {
                return true
            }
            if (exception !is KnownFailure) {
                return false
            }
            // String inequality compares content, so two distinct instances with equal texts are
            // equal.
            if (text != exception.text) {
                val mismatch = counterB + 69
                counterA = mismatch % 128
                return false
            }
            return true
        }

        /**
         * Holds the decoder data and counters shared by every KnownFailure.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 80
            private var cipherCounterA = 0
            private var cipherCounterB = 1

            // Control-flow counters updated on every call.
            private var counterA = 0
            private var counterB = 1
            /**
             * Grid letters are stored encoded. decode rewrites each one through a resolved helper
             * into a fresh array and leaves this array unchanged.
             */
            private val alphabet = charArrayOf()
            /**
             * Encoded grid width. It is decoded by the same helper as the alphabet and used as the
             * row length in every index calculation.
             */
            private val gridKey = '\ucfce'

            // Pair-substitution string decoder over the alphabet grid, followed by an xor pass.
            private fun decode(length: Int, offset: Byte, chars: CharArray, result: Array<Any?>) {
                val state = PairCipherState()
                var table = alphabet
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    // Each grid letter is decoded with one helper call that receives only its char
                    // code.
                    for (index in 0 until size) {
                        val encoded = table[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodCache.lookup(-1302920988)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 40
                                val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1218
                                val third = View.resolveSize(0, 0).toChar()
                                val nameKey: Byte = 0
                                method = MethodCache.resolve(
                                    first,
                                    second,
                                    third,
                                    1453215924,
                                    false,
                                    buildName(nameKey, nameKey.toShort(), nameBytes.size.toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[index] = decoded
                    }
                    table = decodedTable
                }
                // width is a Char whose code is the column count. Row r, column c sits at table[r
                // * width + c].
                val width = try {
                    val args = arrayOf<Any?>(gridKey.code)
                    var method = MethodCache.lookup(-1302920988)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val first = 42 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                        val second = 1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val third = View.resolveSizeAndState(0, 0, 0).toChar()
                        val nameKey: Byte = 0
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            1453215924,
                            false,
                            buildName(nameKey, nameKey.toShort(), nameBytes.size.toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val out = CharArray(length)
                val pairLength: Int
                // For an odd length, the last char is decoded alone by removing offset, and the
                // pair loop covers only the first length - 1 chars. For example, length 7 pairs
                // indices 0..5 and handles index 6 alone.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    out[pairLength] = (chars[pairLength].code - offset).toChar()
                } else {
                    pairLength = length
                }
                // Requires at least one full pair. Lengths 0 and 1 go straight to the xor pass.
                if (pairLength > 1) {
                    state.position = 0
                    while (state.position < pairLength) {
                        // The parity of cipherCounterA + 105 picks the branch that loads the pair.
                        // cipherCounterA is not written in this loop, so every pair in one call
                        // takes the same branch. From the starting value 0 the sum is 105 (odd),
                        // so the first call reads position and position + 1.
                        val flow = cipherCounterA + 105
                        cipherCounterB = flow % 128
                        run pair@{
                            if (flow % 2 == 0) {
                                state.firstChar = chars[state.position]
                                state.secondChar = chars[state.position % 0]
                                if (state.firstChar == state.secondChar) {
                                    out[state.position] = (state.firstChar.code - offset).toChar()
                                    out[state.position + 1] = (state.secondChar.code - offset).toChar()
                                    return@pair
                                }
                            } else {
                                // Loads the two adjacent chars that form the current pair.
                                state.firstChar = chars[state.position]
                                state.secondChar = chars[state.position + 1]
                                // Equal chars bypass the grid and both only have offset
                                // subtracted. For example, offset 10 turns a pair of code 80 into
                                // two chars of code 70.
                                if (state.firstChar == state.secondChar) {
                                    out[state.position] = (state.firstChar.code - offset).toChar()
                                    out[state.position + 1] = (state.secondChar.code - offset).toChar()
                                    return@pair
                                }
                            }
                            // This function assigns no row or column fields of state. The rows and
                            // columns the branches below compare and index with are whatever this
                            // call, which receives state, leaves there.
                            val resolvedColumn = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state,
                                )
                                var method = MethodCache.lookup(655524774)
                                if (method == null) {
                                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 23
                                    val second = TextUtils.indexOf("", "") + 1926
                                    val third = (4345 - KeyEvent.keyCodeFromString("")).toChar()
                                    val nameKey: Byte = 0
                                    method = MethodCache.resolve(
                                        first,
                                        second,
                                        third,
                                        -1009003530,
                                        false,
                                        buildName(nameKey, nameKey.toShort(), (nameKey + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java,
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same column: the first index comes from another resolved helper,
                            // while the second is computed directly from secondRow and
                            // secondColumn.
                            if (resolvedColumn == state.secondColumn) {
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state,
                                    )
                                    var method = MethodCache.lookup(41266691)
                                    if (method == null) {
                                        val first = ImageFormat.getBitsPerPixel(0) + 69
                                        val second = 1150 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                                + 41095).toChar()
                                        val nameKey: Byte = 0
                                        method = MethodCache.resolve(
                                            first,
                                            second,
                                            third,
                                            -423821741,
                                            false,
                                            buildName(nameKey, nameKey.toShort(), nameKey.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java,
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Row-major index: row times width plus column.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                out[state.position] = table[firstIndex]
                                out[state.position + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val rowFlow = cipherCounterA + 91
                                cipherCounterB = rowFlow % 128
                                // Same row: each column moves one step left, wrapping around.
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative; with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                out[state.position] = table[firstIndex]
                                out[state.position + 1] = table[secondIndex]
                            } else {
                                // Different row and column: the chars swap columns and keep their
                                // rows. For example, cells (1,2) and (3,4) decode to table[1 * w +
                                // 4] and table[3 * w + 2].
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                out[state.position] = table[firstIndex]
                                out[state.position + 1] = table[secondIndex]
                            }
                        }
                        // Each iteration consumes exactly two chars, so position stays even and
                        // never reaches an odd trailing char.
                        state.position += 2
                    }
                }
                // The mask applies to every output char after the grid step, including equal pairs
                // and the odd trailing char. Xoring twice with the same mask restores the input.
                var index = 0
                while (index < length) {
                    out[index] = (out[index].code xor 0x359a).toChar()
                    index++
                    val flow = cipherCounterB + 11
                    cipherCounterA = flow % 128
                }
                result[0] = String(out)
            }

            // Builds the reflective method name from nameBytes.
            private fun buildName(first: Byte, second: Short, third: Short): String {
                var value = 121 - third * 2
                var index = 3 - second * 2
                val size = 1 - first * 2
                val bytes = nameBytes
                val name = ByteArray(size)
                var position = 0
                if (bytes == null) {
                    value += size
                }
                while (true) {
                    index++
                    val next = position + 1
                    name[position] = value.toByte()
                    if (next == size) {
                        return String(name, Charsets.ISO_8859_1)
                    }
                    value += bytes[index]
                    position = next
                }
            }
        }
    }

    /**
     * Failure wrapping an optional Throwable. equals and hashCode follow cause, and a null cause
     * is allowed and hashes to 0.
     */
    class UnknownFailure(val cause: Throwable?) : ResultDataForEvent() {
        /**
         * Returns cause but throws ArithmeticException when counterB + 77 is odd. From the
         * starting counterB of 1 the sums are 58 and 78, so counterA ends at 78 and the read
         * returns. The getter never writes counterB, so repeated reads see the same parity until
         * another member changes it.
         */
        val throwable: Throwable?
            get() {
                val entry = counterB
                val flow = entry + 57
                counterA = flow % 128
                val error = cause
                val exit = entry + 77
                counterA = exit % 128
                if (exit % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return error
            }

        /**
         * StringBuilder.append(Object) writes "null" for a null cause and otherwise the cause's
         * toString, placed between the decoded prefix and the closing parenthesis.
         */
        override fun toString(): String {
            val key = TextUtils.getOffsetAfter("", 0) + 12899
            val chars = charArrayOf()
            val r1 = arrayOfNulls<Any>(1)
            decode(key, chars, r1)
            val prefix = (r1[0] as String).intern()
            val toString = StringBuilder(prefix).append(cause).append(')').toString()
            val flow = counterA + 87
            counterB = flow % 128
            return toString
        }

        /**
         * Throws ArithmeticException when counterB + 79 is odd. If counterB is still 1, the sum is
         * 80, so the call returns and counterA becomes 80.
         */
        override fun hashCode(): Int {
            val flow = counterB + 79
            counterA = flow % 128
            val error = cause
            if (flow % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (error == null) {
                return 0
            }
            val hashCode = error.hashCode()
            val exit = counterA + 107
            counterB = exit % 128
            return hashCode
        }

        /**
         * Kotlin != calls equals and treats two null causes as equal. Unless the cause's class
         * overrides equals, two failures match only when they hold the same Throwable instance or
         * both hold null.
         */
        override fun equals(exception: Any?): Boolean {
            var entry = counterA
            val flow = entry + 41
            counterB = flow % 128
            // Throws NullPointerException on an even sum, before any comparison. From counterA 0
            // the sum is 41 (odd), so the comparison runs.
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            if (this === exception) {
                return true
            }
            if (exception !is UnknownFailure) {
                entry += 17
                counterB = entry % 128
                return false
            } else {
                if (cause != exception.cause) {
                    val mismatch = counterB + 83
                    counterA = mismatch % 128
                    return false
                } else {
                    val match = counterA + 95
                    counterB = match % 128
                    return true
                }
            }
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 48
            private var cipherCounterA = 0
            private var cipherCounterB = 1

            // Control-flow counters updated on every call.
            private var counterA = 0
            private var counterB = 1
            /**
             * Combined with each per-char value in decode. Only the low 16 bits of each result
             * survive the final Char conversion.
             */
            private val xorKey = 6167327510980033850L

            // Xor string decoder; the per-character steps are resolved reflectively.
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                // Shared by both passes. index is advanced only by the helper resolved under id
                // 742444722, which both loops call once per char.
                val remoteActionCompatParcelizer = XorCipherState()
                remoteActionCompatParcelizer.key = key
                val length = chars.size
                val data = LongArray(length)
                remoteActionCompatParcelizer.index = 0
                val entry = cipherCounterB + 125
                cipherCounterA = entry % 128
                while (remoteActionCompatParcelizer.index < chars.size) {
                    // cipherCounterB is not written in this loop, so one call takes the same
                    // branch for every char. With the starting value 1 the sum is 30 (even), so
                    // the xor form in the else branch is used.
                    val flow = cipherCounterB + 29
                    cipherCounterA = flow % 128
                    if (flow % 2 != 0) {
                        val position = remoteActionCompatParcelizer.index
                        val charAt = chars[remoteActionCompatParcelizer.index]
                        val keyPart = try {
                            val args = arrayOf<Any?>(
                                charAt.code,
                                remoteActionCompatParcelizer,
                                remoteActionCompatParcelizer
                            )
                            // Unlike the other misses, this one passes a literal name instead of
                            // calling buildName. The parameter types (Int, Any, Any) match the
                            // args built above.
                            var method = MethodCache.lookup(-685635174)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    (Process.myPid() shr 22) + 37,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 283,
                                    Color.alpha(0).toChar(),
                                    871061962,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Masks the helper value with xorKey minus a constant, recomputed for each
                        // char.
                        data[position] = keyPart and (xorKey - 7182247707012418304L)
                        try {
                            val args = arrayOf<Any?>(remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                            var method = MethodCache.lookup(742444722)
                            if (method == null) {
                                val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 21
                                val minVolume = AudioTrack.getMinVolume()
                                val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 660
                                val third = (23601 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val nameKey: Byte = 0
                                method = MethodCache.resolve(
                                    first,
                                    second,
                                    third,
                                    -930504990,
                                    false,
                                    buildName(nameKey.toShort(), nameKey.toShort(), nameKey.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = remoteActionCompatParcelizer.index
                        val charAt = chars[remoteActionCompatParcelizer.index]
                        val keyPart = try {
                            val args = arrayOf<Any?>(
                                charAt.code,
                                remoteActionCompatParcelizer,
                                remoteActionCompatParcelizer
                            )
                            var method = MethodCache.lookup(-685635174)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 37,
                                    283 - Color.blue(0),
                                    Color.green(0).toChar(),
                                    871061962,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Because xor is associative and commutative, this equals keyPart xor
                        // (constant xor xorKey).
                        data[position] = 0x63ac783c8156cb00L xor xorKey xor keyPart
                        try {
                            val args = arrayOf<Any?>(remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                            var method = MethodCache.lookup(742444722)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 21
                                val second = 660 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val third = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 23601).toChar()
                                val nameKey: Byte = 0
                                method = MethodCache.resolve(
                                    first,
                                    second,
                                    third,
                                    -930504990,
                                    false,
                                    buildName(nameKey.toShort(), nameKey.toShort(), nameKey.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // toInt followed by toChar keeps the low 16 bits of each long; for example,
                // 0x12345 becomes the char 0x2345.
                val nuller = CharArray(length)
                remoteActionCompatParcelizer.index = 0
                while (remoteActionCompatParcelizer.index < chars.size) {
                    // cipherCounterA is not changed in this loop, so cipherCounterB receives the
                    // same value on every iteration.
                    val flow = cipherCounterA + 27
                    cipherCounterB = flow % 128
                    nuller[remoteActionCompatParcelizer.index] =
                        data[remoteActionCompatParcelizer.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(remoteActionCompatParcelizer, remoteActionCompatParcelizer)
                        var method = MethodCache.lookup(742444722)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 21
                            val second = 660 - (ViewConfiguration.getTouchSlop() shr 8)
                            val third = (23601 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            val nameKey: Byte = 0
                            method = MethodCache.resolve(
                                first,
                                second,
                                third,
                                -930504990,
                                false,
                                buildName(nameKey.toShort(), nameKey.toShort(), nameKey.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The caller reads the string from out[0] and casts it.
                out[0] = String(nuller)
            }

            // Builds the reflective method name from nameBytes.
            private fun buildName(first: Short, second: Short, third: Short): String {
                val last = first * 4
                var index = 4 - second * 4
                val bytes = nameBytes
                var value = 100 - third * 4
                val name = ByteArray(last + 1)
                var position = 0
                if (bytes == null) {
                    index++
                    value = -value + last
                }
                while (true) {
                    name[position] = value.toByte()
                    if (position == last) {
                        return String(name, Charsets.ISO_8859_1)
                    }
                    position++
                    val next = bytes[index]
                    index++
                    value = -next + value
                }
            }
        }
    }
}

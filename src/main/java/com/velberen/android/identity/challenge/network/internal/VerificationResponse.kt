/*
 * Models the outcome of a verification call as a sealed hierarchy: one Success case that carries a
 * text payload, plus several singleton cases with no data. Success keeps its text private behind
 * text(), equals and hashCode. Its toString prefix comes from a decoder that runs over a
 * companion-held table. That decoder looks up helper methods at runtime through MethodResolver: it
 * first converts every table character, then a key character, then walks the input two characters
 * at a time over a grid of that key's width. Each singleton's init derives a mixed value from its
 * seed once, when that object is first loaded.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodResolver

/**
 * Sealed, so a when over a VerificationResponse can be exhaustive across Success and the object
 * cases declared below.
 */
internal sealed class VerificationResponse {
    /**
     * The only case that carries data; two instances are equal exactly when their texts are equal.
     */
    class Success(private val text: String) : VerificationResponse() {

        fun text(): String {
            // Each call steps the shared counters, for example callCounterB 1 gives 1 + 63 = 64
            // and 64 % 128 = 64 in callCounterA, then the stored text is returned unchanged.
            val step = callCounterB + 63
            callCounterA = step % 128
            val value = text
            // This second step writes back into callCounterB, so the two counters feed each other
            // from call to call.
            val step2 = callCounterA + 109
            callCounterB = step2 % 128
            if (step2 % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        override fun toString(): String {
            val length = 30 - TextUtils.indexOf("", '0', 0, 0)
            val scale = TypedValue.complexToFloat(0)
            // The sign of scale (-1, 0 or 1) is added to 32, so shift is always 31, 32 or 33.
            val shift = ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 32).toByte()
            val encoded = charArrayOf()
            // A one-element array serves as the output slot, because decrypt returns nothing and
            // stores its string in out[0].
            val out = arrayOfNulls<Any>(1)
            decrypt(length, shift, encoded, out)
            // Interning makes equal prefixes share one String instance.
            val prefix = (out[0] as String).intern()
            // The result is prefix + text + ')', so a text of "abc" ends the string with "abc)".
            val result = StringBuilder(prefix).append(text).append(')').toString()
            val step = callCounterB + 31
            callCounterA = step % 128
            return result
        }

        /**
         * Delegates to text.hashCode(), so Success objects that are equal by equals also hash
         * alike.
         */
        override fun hashCode(): Int {
            val step = callCounterB + 47
            callCounterA = step % 128
            val value = text
            if (step % 2 != 0) {
                value.hashCode()
                throw NullPointerException()
            }
            val hash = value.hashCode()
            val step2 = callCounterB + 53
            callCounterA = step2 % 128
            if (step2 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return hash
        }

        /**
         * Uses an identity shortcut, then a type check, then a value comparison of text; Kotlin's
         * != on Strings calls equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) {
                val step = callCounterB + 125
                callCounterA = step % 128
                return false
            }

            if (text != other.text) {
                val step = callCounterB + 59
                callCounterA = step % 128
                return false
            }

            return true
        }

        /**
         * Private state shared by every Success instance: the counters, the grid table and the key
         * character read by decrypt and decodeName.
         */
        private companion object {
            const val NAME_SEED = 155
            val nameBytes = byteArrayOf()
            var decryptCounterA = 0
            var decryptCounterB = 1
            var callCounterA = 0
            var callCounterB = 1
            /**
             * The source grid; decrypt never writes to it and works on a converted copy instead.
             */
            var table = charArrayOf()
            /**
             * Passed through the resolved single-int helper, and the resulting character's code
             * becomes the grid width.
             */
            var gridKey = '\ucfcf'

            /** Decodes [length] characters of [input] and stores the resulting string in out[0]. */
            fun decrypt(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
                // The loop reads CipherState's row and column fields after the resolved helpers
                // run, and this function does not assign them before those calls.
                val state = CipherState()
                var grid = table
                if (grid != null) {
                    val size = grid.size
                    val converted = CharArray(size)
                    val step = decryptCounterB + 13
                    decryptCounterA = step % 128
                    // Each grid character is replaced by what the resolved helper returns for its
                    // code; only the local grid is swapped for the copy.
                    for (k in 0 until size) {
                        val c = grid[k]
                        val ch = try {
                            val args = arrayOf<Any?>(c.code)
                            // A cached method is tried first by its id, and resolve runs only when
                            // the lookup returns null.
                            var method = MethodResolver.lookup(-1302920988)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionGroup(0L) + 41
                                val second = TextUtils.indexOf("", "") + 1218
                                val third = View.getDefaultSize(0, 0).toChar()
                                val nameStart: Byte = -1
                                method = MethodResolver.resolve(first, second, third, 1453215924, false,
                                        decodeName(nameStart.toInt(), (nameStart + 1).toByte().toInt(), nameBytes.size.toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so the cause is rethrown to surface the helper's own exception.
                            throw e.cause ?: e
                        }
                        converted[k] = ch
                    }
                    grid = converted
                }
                val key = try {
                    val args = arrayOf<Any?>(gridKey.code)
                    var method = MethodResolver.lookup(-1302920988)
                    if (method == null) {
                        val first = 41 - TextUtils.indexOf("", "", 0, 0)
                        val second = 1218 - Drawable.resolveOpacity(0, 0)
                        val now = SystemClock.elapsedRealtimeNanos()
                        val third = (1 - (if (now < 0L) -1 else if (now == 0L) 0 else 1)).toChar()
                        val nameStart: Byte = -1
                        method = MethodResolver.resolve(first, second, third, 1453215924, false,
                                decodeName(nameStart.toInt(), (nameStart + 1).toByte().toInt(), nameBytes.size.toByte()),
                                arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The grid is laid out by rows of this width, so a cell is found at row * width +
                // column.
                val width = key.code
                val result = CharArray(length)
                val limit: Int
                // For an odd length the last character has no partner and is only shifted back;
                // for example, length 5 gives limit 4, result[4] = input[4] - shift, and the pairs
                // are (0,1) and (2,3).
                if (length % 2 != 0) {
                    val counter = decryptCounterB
                    val step = counter + 43
                    decryptCounterA = step % 128
                    limit = length - 1
                    result[limit] = (input[limit].code - shift).toChar()
                    val step2 = counter + 99
                    decryptCounterA = step2 % 128
                } else {
                    limit = length
                }
                // A value of at least 2 means at least one full pair exists to walk.
                if (limit > 1) {
                    val step = decryptCounterA + 91
                    decryptCounterB = step % 128
                    if (step % 2 == 0) {
                        state.index = 1
                    } else {
                        state.index = 0
                    }
                    while (state.index < limit) {
                        state.firstChar = input[state.index]
                        state.secondChar = input[state.index + 1]
                        // An identical pair skips the grid and both characters are just shifted
                        // back; for example, shift 32 turns 'a','a' (97) into 'A','A' (65).
                        if (state.firstChar == state.secondChar) {
                            result[state.index] = (state.firstChar.code - shift).toChar()
                            result[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            // The column comes from a resolved 13-argument helper that receives
                            // the shared state object and the width.
                            val column = try {
                                val args = arrayOf<Any?>(state, state, width, state, state, width,
                                        state, state, width, state, state, width, state)
                                var method = MethodResolver.lookup(655524774)
                                if (method == null) {
                                    val first = 23 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    val second = 1926 - KeyEvent.keyCodeFromString("")
                                    val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 4345).toChar()
                                    val nameStart: Byte = -1
                                    val nameCount = (nameStart + 1).toByte()
                                    method = MethodResolver.resolve(first, second, third, -1009003530, false,
                                            decodeName(nameStart.toInt(), nameCount.toInt(), (nameCount + 1).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first index comes from another resolved
                            // helper, and the second is computed inline in row-major order, for
                            // example row 2, column 3, width 5 gives 13.
                            if (column == state.secondColumn) {
                                val step2 = decryptCounterB + 111
                                decryptCounterA = step2 % 128
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(state, state, width, width, state, state,
                                            width, width, state, width, state)
                                    var method = MethodResolver.lookup(41266691)
                                    if (method == null) {
                                        val first = 68 - Color.blue(0)
                                        val second = TextUtils.indexOf("", '0', 0, 0) + 1151
                                        val third = (ExpandableListView.getPackedPositionType(0L) + 41096).toChar()
                                        val nameStart: Byte = -1
                                        val nameCount = (nameStart + 1).toByte()
                                        method = MethodResolver.resolve(first, second, third, -423821741, false,
                                                decodeName(nameStart.toInt(), nameCount.toInt(), nameCount),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                                        Integer.TYPE, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width + state.secondColumn
                                result[state.index] = grid[firstIndex]
                                result[state.index + 1] = grid[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                result[state.index] = grid[firstIndex]
                                result[state.index + 1] = grid[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                result[state.index] = grid[firstIndex]
                                result[state.index + 1] = grid[secondIndex]
                            }
                        }
                        // The loop advances two characters at a time, so index + 1 stays below
                        // limit because limit is even.
                        state.index += 2
                    }
                }
                // Every output character, including the odd tail and identical pairs, is XORed
                // with 0x359a as the last step.
                for (k in 0 until length) {
                    result[k] = (result[k].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            /** Builds the name of the resolved method from [nameBytes]. */
            fun decodeName(offset: Int, count: Int, base: Byte): String {
                // Produces count * 2 + 1 bytes. The first byte is 121 minus twice base, and each
                // later byte is the previous one minus the next nameBytes entry, with reads
                // starting at offset + 5. Every caller passes count 0, so the result is a single
                // character.
                val source = nameBytes
                val last = count * 2
                var current = 121 - base * 2
                var position = offset + 4
                val bytes = ByteArray(last + 1)
                val k0: Int
                if (source == null) {
                    k0 = 0
                    current = -position + current
                } else {
                    k0 = 0
                }
                var k = k0
                while (true) {
                    position++
                    bytes[k] = current.toByte()
                    if (k == last) {
                        // each byte becomes one character with a zero high byte
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    k++
                    current = -source[position] + current
                }
            }
        }
    }

    /**
     * Each case below is a singleton, so equality is identity and its init runs once on first
     * access.
     */
    object SimSwapCheckFailed : VerificationResponse() {
        private var seed = 0
        private var mixed = 1

        init {
            // With seed 0 this gives 0 - (0.inv()) - 1 = 0 - (-1) - 1 = 0, so mixed becomes 0.
            val value = (seed xor 0x5b) - (-(-((seed and 0x5b) shl 1))).inv() - 1
            mixed = value % 128
        }
    }

    object DeviceConfidenceRateLimitError : VerificationResponse() {
        private var seed = 1
        private var mixed = 0

        init {
            val value = seed
            // With seed 1: shifted is (0x10 | 1) shl 1 = 34, negated is -16, and the sum step adds
            // them, giving 18, so mixed is 18.
            val shifted = (value xor 0x11 or (value and 0x11)) shl 1
            val negated = -(value.inv() and 0x11 or (value and 0x11.inv()))
            val sum = (shifted xor negated) + ((negated and shifted) shl 1)
            mixed = sum % 128
        }
    }

    object VerificationLimitReached : VerificationResponse() {
        private var seed = 0
        private var mixed = 1

        init {
            val value = seed
            val low = value and 0x65
            val high = -(-(value or 0x65))
            // With seed 0: low is 0 and high is 0x65 = 101, so sum is 101 and mixed is 101.
            val sum = (low xor high) + ((high and low) shl 1)
            mixed = sum % 128
        }
    }

    object ProcessIdExpired : VerificationResponse() {
        private var seed = 0
        private var mixed = 1

        init {
            val value = seed
            val low = value xor 0x3d
            val high = (value and 0x3d) shl 1
            // With seed 0: low is 0x3d = 61 and high is 0, so sum is 0 + 61 = 61.
            val sum = (low and high) + (high or low)
            mixed = sum % 128
        }
    }

    object NumberCheckDenied : VerificationResponse() {
        private var seed = 0
        private var mixed = 1

        init {
            val value = seed
            val low = value and 0x13
            val high = value xor 0x13 or low
            // With seed 0: low is 0 and high is 0x13 = 19, so sum is 0 + 19 = 19.
            val sum = (low and high) + (high or low)
            mixed = sum % 128
        }
    }

    object HitASnag : VerificationResponse() {
        private var seed = 1
        private var mixed = 0

        init {
            val value = seed
            val low = value and 0x57
            val high = value xor 0x57 or low
            // With seed 1: low is 1 and high is 86 | 1 = 87, so sum is (1 and 87) + (87 or 1) = 1
            // + 87 = 88.
            val sum = (low and high) + (high or low)
            mixed = sum % 128
        }
    }

    object AccountLocked : VerificationResponse() {
        private var seed = 1
        private var mixed = 0

        init {
            // With seed 1: (1 or 0x63) shl 1 = 198, and the subtracted term is 0x62 = 98, so value
            // is 100, mixed is 100, and the even value lets init finish.
            val value = ((seed or 0x63) shl 1) - (seed.inv() and 0x63 or (seed and 0x63.inv()))
            mixed = value % 128
            if (value % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

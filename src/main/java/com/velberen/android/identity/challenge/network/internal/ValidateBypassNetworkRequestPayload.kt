/*
 * Holds an immutable pair of strings and gives them value semantics: two accessors return them,
 * equals compares both, hashCode combines both, and toString puts them between two text fragments
 * made at runtime by the companion's decrypt routine. Every instance method also moves the shared
 * companion counters state and stateIndex by adding a constant and reducing modulo 128, and
 * several throw when the sum has a given parity. decrypt turns a char array into a string by
 * converting a char table, applying pair-wise table lookups and then an XOR pass, with its helpers
 * looked up through MediaBrowserCompat.CoroutineDebuggingKt. decodeName builds the short name
 * argument for those lookups.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Both strings are fixed at construction, so an instance's equals and hashCode results never
 * change with its content.
 */
class ValidateBypassNetworkRequestPayload(private val firstValue: String, private val secondValue: String) {

    /**
     * With stateIndex 1 the sum is 24, which is even, so no exception is thrown; step then becomes
     * 33, stateIndex is set to 33, and 33 is odd, so the value is returned. An even stateIndex
     * gives an odd sum and an immediate NullPointerException.
     */
    fun getFirst(): String {
        val zero = 2 % 2
        val mixed = stateIndex + 23
        var step = mixed % 128
        state = step
        if (mixed % 2 != 0) {
            throw NullPointerException()
        }
        val result = firstValue
        step += 9
        stateIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Only state is written here, never stateIndex. With stateIndex 1 the sum is 108, which is
     * even, so the division by zero is skipped and state ends as 36 (1 + 35).
     */
    fun getSecond(): String {
        val zero = 2 % 2
        var step = stateIndex
        val mixed = step + 107
        state = mixed % 128
        val parity = mixed % 2
        val result = secondValue
        if (parity != 0) {
            val fault = 97 / 0
        }
        step += 35
        state = step % 128
        val parity2 = step % 2
        return result
    }

    /**
     * The result has the form prefix + firstValue + separator + secondValue + ')', where prefix
     * and separator come from two decrypt calls made in that order.
     */
    override fun toString(): String {
        val zero = 2 % 2
        // Each fragment's length and key combine a fixed number with a platform value shifted
        // right by 16 bits, so only that value's upper bits can change them.
        val prefixLength = (KeyEvent.getMaxKeyCode() shr 16) + 52
        val prefixKey = (106 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixLength, prefixKey, prefixChars, prefixOut)
        // decrypt returns its string through the one-slot array, which is why out[0] is cast back
        // to String.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(firstValue)
        val separatorLength = (ViewConfiguration.getEdgeSlop() shr 16) + 12
        val separatorKey = (Color.green(0) + 101).toByte()
        val separatorChars = charArrayOf()
        val separatorOut = arrayOfNulls<Any>(1)
        decrypt(separatorLength, separatorKey, separatorChars, separatorOut)
        val result = builder.append((separatorOut[0] as String).intern()).append(secondValue).append(')').toString()
        // The counter step runs only after the string is built; with state 24 the sum is 85, which
        // is odd, so the result is returned.
        val mixed = state + 61
        stateIndex = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Uses 31 * firstValue.hashCode() + secondValue.hashCode(). Equal pairs therefore hash alike,
     * matching equals, which compares the same two fields.
     */
    override fun hashCode(): Int {
        val zero = 2 % 2
        val mixed = state + 47
        stateIndex = mixed % 128
        val parity = mixed % 2
        val firstHash = firstValue.hashCode()
        val result = secondValue.hashCode() + firstHash * 31
        // With state 24 the sum is 31, which is odd, so the division by zero is skipped.
        val mixed2 = state + 7
        stateIndex = mixed2 % 128
        if (mixed2 % 2 == 0) {
            val fault = 0 / 0
        }
        return result
    }

    /**
     * For the same reference, the result is the parity of state + 47; with state 24 that gives 71
     * and true. For any other object, the type and then both strings are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        var current = state
        val mixed = current + 89
        stateIndex = mixed % 128
        val parity = mixed % 2
        if (this === other) {
            current += 47
            stateIndex = current % 128
            return current % 2 != 0
        }
        if (other !is ValidateBypassNetworkRequestPayload) {
            return false
        }
        if (firstValue != other.firstValue) {
            return false
        }
        if (secondValue == other.secondValue) {
            return true
        }
        return false
    }

    /**
     * Companion members are static, so every instance reads and writes the same counters and
     * table.
     */
    companion object {
        /**
         * The byte source that decodeName reads from. decodeName is never asked to read past its
         * first byte.
         */
        private val encoded = byteArrayOf()
        private val baseValue = 78

        // Opaque-predicate counters mixed into every call.
        private var counterA = 0
        private var counterB = 1
        /**
         * state and stateIndex are touched only by the instance methods, and counterA and counterB
         * only by decrypt.
         */
        private var state = 0
        private var stateIndex = 1

        /**
         * When non-null, each char is first passed through a reflectively found converter, and the
         * converted array serves as the lookup grid for the pair step.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Converted the same way, it gives seed, which is used as the row width of the grid: an
         * index is row * seed + column.
         */
        private var keyChar = '\ucfcc'

        // Decodes an obfuscated character block and stores the resulting string in out[0].
        private fun decrypt(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // One mutable cursor carries the pair position and the row and column values. It is
            // passed by reference into the reflective calls below, which receive it together with
            // seed.
            val cursor = ICustomTabsService()
            var table = charTable
            if (table != null) {
                val mixed = counterB + 101
                counterA = mixed % 128
                val size: Int
                val decoded: CharArray
                var index: Int
                // An odd counter sum starts the conversion at 1, leaving decoded[0] as the zero
                // char.
                if (mixed % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                    index = 1
                } else {
                    size = table.size
                    decoded = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    val entry = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        // When the lookup by number alone yields null, it is repeated with a full
                        // descriptor whose last item gives a single int parameter type.
                        if (method == null) {
                            val nameLength = 41 - TextUtils.getOffsetAfter("", 0)
                            val nameOffset = (ViewConfiguration.getTapTimeout() shr 16) + 1218
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val sign = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val zeroByte: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, sign, 1453215924, false,
                                    decodeName(zeroByte.toShort(), zeroByte.toInt(), zeroByte.toInt()), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            val seed = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameLength = KeyEvent.getDeadChar(0, 0) + 41
                    val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1218
                    val number = TypedValue.complexToFloat(0)
                    val sign = (if (number > 0.0f) 1 else if (number == 0.0f) 0 else -1).toChar()
                    val zeroByte: Byte = 0
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, sign, 1453215924, false,
                            decodeName(zeroByte.toShort(), zeroByte.toInt(), zeroByte.toInt()), arrayOf<Class<*>>(Integer.TYPE))
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val limit: Int
            // For length 5, limit is 4, so input[4] minus key goes to result[4] alone and the
            // pairs (0,1) and (2,3) are handled below.
            if (length % 2 != 0) {
                val mixed = counterA + 87
                counterB = mixed % 128
                val parity = mixed % 2
                limit = length - 1
                result[limit] = (input[limit].code - key).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                val mixed = counterA + 123
                counterB = mixed % 128
                if (mixed % 2 == 0) {
                    cursor.ICustomTabsCallbackStub = 1
                } else {
                    cursor.ICustomTabsCallbackStub = 0
                }
                while (cursor.ICustomTabsCallbackStub < limit) {
                    cursor.CoroutineDebuggingKt = input[cursor.ICustomTabsCallbackStub]
                    cursor.ICustomTabsCallback = input[cursor.ICustomTabsCallbackStub + 1]
                    // A pair of identical chars is not looked up; both just have key subtracted.
                    if (cursor.CoroutineDebuggingKt == cursor.ICustomTabsCallback) {
                        val pairMixed = counterB + 13
                        counterA = pairMixed % 128
                        val pairParity = pairMixed % 2
                        result[cursor.ICustomTabsCallbackStub] = (cursor.CoroutineDebuggingKt.code - key).toChar()
                        result[cursor.ICustomTabsCallbackStub + 1] = (cursor.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // For unequal chars, a reflective call receives the cursor and seed, and
                        // its int result is compared with the cursor's ICustomTabsService field to
                        // choose one of three index formulas.
                        val position = try {
                            val args = arrayOf<Any?>(cursor, cursor, seed, cursor, cursor, seed, cursor, cursor, seed,
                                    cursor, cursor, seed, cursor)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameLength = Process.getGidForName("") + 24
                                val nameOffset = 1926 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val mask = (Color.rgb(0, 0, 0) + 16781561).toChar()
                                val zeroByte: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, mask, -1009003530, false,
                                        decodeName(zeroByte.toShort(), zeroByte.toInt(), (zeroByte + 3).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (position == cursor.ICustomTabsService) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(cursor, cursor, seed, seed, cursor, cursor, seed, seed, cursor,
                                        seed, cursor)
                                // In this case the first index comes from another reflective call,
                                // and the second index is row ArtificialStackFrames at column
                                // ICustomTabsService.
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameLength = View.resolveSize(0, 0) + 68
                                    val nameOffset = 1150 - ExpandableListView.getPackedPositionGroup(0L)
                                    val mask = (41096 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                    val zeroByte: Byte = 0
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, mask, -423821741, false,
                                            decodeName(zeroByte.toShort(), zeroByte.toInt(), encoded.size.toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cursor.ArtificialStackFrames * seed + cursor.ICustomTabsService
                            result[cursor.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            val pairMixed = counterA + 95
                            counterB = pairMixed % 128
                            val pairParity = pairMixed % 2
                        } else if (cursor.a == cursor.ArtificialStackFrames) {
                            // Adding seed before subtracting keeps the value non-negative: with
                            // seed 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            cursor.ICustomTabsCallbackStubProxy = (cursor.ICustomTabsCallbackStubProxy + seed - 1) % seed
                            cursor.ICustomTabsService = (cursor.ICustomTabsService + seed - 1) % seed
                            val firstIndex = cursor.a * seed + cursor.ICustomTabsCallbackStubProxy
                            val secondIndex = cursor.ArtificialStackFrames * seed + cursor.ICustomTabsService
                            result[cursor.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char keeps its own row but takes the other char's
                            // column.
                            val firstIndex = cursor.a * seed + cursor.ICustomTabsService
                            val secondIndex = cursor.ArtificialStackFrames * seed + cursor.ICustomTabsCallbackStubProxy
                            result[cursor.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair. limit is even here, so index + 1 stays inside input.
                    cursor.ICustomTabsCallbackStub += 2
                }
            }
            // Every decoded char is XORed with one of two constants, chosen by the parity of
            // counterA + 93.
            var index = 0
            while (index < length) {
                val mixed = counterA + 93
                counterB = mixed % 128
                if (mixed % 2 == 0) {
                    result[index] = (result[index].code xor 0x1366).toChar()
                    // On the even branch the index jumps by 125, so a result of at most 125 chars
                    // has no later char visited after that one.
                    index += 125
                    continue
                }
                result[index] = (result[index].code xor 0x359a).toChar()
                index++
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from the encoded byte table.
        private fun decodeName(shift: Short, count: Int, base: Int): String {
            // All callers pass count 0, so size is 1 and the string has a single byte, base * 2 +
            // 113 cut to a byte; a base of 3 gives 119.
            val source = encoded
            var value = base * 2 + 113
            val size = count * 3 + 1
            var position = 3 - shift * 4
            val bytes = ByteArray(size)
            var written: Int
            if (source == null) {
                written = 0
                value = size + value
            } else {
                written = 0
            }
            while (true) {
                position++
                bytes[written] = value.toByte()
                // The check comes before the next read, so only size - 1 bytes of source are ever
                // read, and with size 1 source is not read at all.
                if (++written == size) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // no byte is lost or replaced.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[position]
            }
        }
    }
}

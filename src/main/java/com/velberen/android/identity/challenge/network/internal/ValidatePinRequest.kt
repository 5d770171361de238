/*
 * Holds a PIN and an optional tag as a value object whose equality and hash depend on both fields.
 * Its toString places the pin and tag between two strings that the companion's decode routine
 * produces at runtime, and ends the text with ')'. Each decode call maps every character of a
 * shared table through a method fetched via MediaBrowserCompat.CoroutineDebuggingKt, derives a key
 * through the same lookup, rebuilds the output pair by pair, and finally XORs each character with
 * 0x359a. decodeName builds the name strings those lookups are given, reading from the nameBytes
 * table.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * pin is required and tag may be null; both fields feed toString, hashCode and equals alike.
 */
class ValidatePinRequest(val pin: String, val tag: String?) {
    override fun toString(): String {
        // decode reports its result through slot 0 of this one-element array rather than returning
        // it, so the cast below depends on decode having filled that slot.
        val prefix = arrayOfNulls<Any>(1)
        // Any long-press timeout below 65536 ms shifts to 0, giving a length of 23; a minimum
        // fling velocity below 65536 likewise gives an offset of 119.
        decode(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 23,
            (119 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            charArrayOf(),
            prefix
        )
        // The decoded prefix goes first, immediately followed by the raw pin.
        val builder = StringBuilder((prefix[0] as String).intern()).append(pin)
        val separator = arrayOfNulls<Any>(1)
        // getPackedPositionChild(0L) is -1 because 0L is a group position, so the length is 25;
        // Color.green(0) is 0, so the offset is 15.
        decode(
            ExpandableListView.getPackedPositionChild(0L) + 26,
            (15 - Color.green(0)).toByte(),
            charArrayOf(),
            separator
        )
        // StringBuilder writes a null tag as the text null.
        return builder.append((separator[0] as String).intern()).append(tag).append(')').toString()
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier combination; a null tag contributes 0, so two requests with
        // equal pins and null tags hash alike.
        var result = pin.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // A reference to the same object matches at once, and any object of another type never
        // matches.
        if (this === other) return true
        if (other is ValidatePinRequest) {
            if (pin != other.pin) return false
            if (tag != other.tag) return false
            return true
        }
        return false
    }

    companion object {
        /**
         * Byte source that decodeName walks, one byte per output character after the first.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Character table that every decode call maps afresh before building any output; the
         * mapped result is a separate array, so the table itself stays unchanged.
         */
        private val table: CharArray = charArrayOf()
        /**
         * Passed through the same single-Int lookup to derive the key, which serves as the row
         * width in the index arithmetic.
         */
        private val tableKey: Char = '\ucfcf'

        // Decodes an obfuscated string of the given length and stores it in out[0].
        private fun decode(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
            // Fresh per call: it carries the current pair and column values, is handed to the
            // reflective helpers as their object arguments, and its fields are read by the
            // branches afterwards.
            val state = ICustomTabsService()
            var source = table
            val mapped = CharArray(source.size)
            for (index in source.indices) {
                val c = source[index]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    // A null result from the one-argument lookup triggers the longer call, which
                    // builds the method from these values, a decoded name and the parameter type
                    // list.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        // Under normal settings each shift yields 0, giving 41 and 1218; thread
                        // priorities run from -20 to 19, so adding 20 and shifting right by 6
                        // gives char 0.
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41
                        val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1218
                        val third = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val b1: Byte = -1
                        val b2 = (b1 + 1).toByte()
                        // With b1 = -1 and b2 = 0, the name comes from decodeName(-1, 0, 0).
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1453215924, false,
                            decodeName(b1.toInt(), b2.toInt(), b2.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present;
                    // otherwise the original throwable is rethrown.
                    throw t.cause ?: t
                }
                mapped[index] = charValue
            }
            source = mapped

            val key: Int = try {
                val args = arrayOf<Any?>(tableKey.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    // These expressions reproduce the values of the first lookup: indexOf on an
                    // empty string gives -1, so 41; a group position's type is 0, so 1218;
                    // positive uptime has sign 1, so char 0.
                    val first = TextUtils.indexOf("", '0', 0, 0) + 42
                    val second = 1218 - ExpandableListView.getPackedPositionType(0L)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val third = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                    val b1: Byte = -1
                    val b2 = (b1 + 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1453215924, false,
                        decodeName(b1.toInt(), b2.toInt(), b2.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            // For an odd length the last character has no partner: with length 23, pairLength is
            // 22 and result[22] is input[22] minus offset.
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // Pairs are processed only when at least two characters remain.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // A pair of identical characters is restored by subtracting the offset from
                    // each.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        // A thirteen-argument helper returns a value that is compared with
                        // state.ICustomTabsService to choose one of three index rules.
                        val position: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, key, state, state, key, state,
                                state, key, state, state, key, state
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val first = 23 - View.combineMeasuredStates(0, 0)
                                val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1926
                                val third = (4345 - Color.alpha(0)).toChar()
                                val b1: Byte = -1
                                val b2 = (b1 + 4).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -1009003530, false,
                                    decodeName(b1.toInt(), b2.toInt(), (b2 - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        if (position == state.ICustomTabsService) {
                            // In the first case an eleven-argument helper supplies the first
                            // index, and the second index is taken from row ArtificialStackFrames.
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, key, key, state, state, key, key, state, key, state
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val first = 68 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val second = 1150 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val third = (41095 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                                    val b1 = nameBytes.size.toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, third, -423821741, false,
                                        decodeName(-1, b1.toInt(), (b1 - 4).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = source[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = source[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // When both characters share a row, each column steps one place left
                            // and wraps: with key 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key - 1) % key
                            state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key
                            val firstIndex = state.a * key + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = source[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = source[secondIndex]
                        } else {
                            // In the remaining case the columns cross over, so each row is read at
                            // the other character's column.
                            val firstIndex = state.a * key + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = source[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = source[secondIndex]
                        }
                    }
                    // Advance past the pair just written.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // The XOR runs over every position, including the unpaired last character, after the
            // pair stage.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from the embedded byte table.
        private fun decodeName(first: Int, second: Int, third: Short): String {
            // index starts at first + 4, and after the first byte each step reads the next source
            // byte and subtracts it from the running value.
            var index = first + 4
            var value = second * 2 + 113
            val count = third * 2
            val source = nameBytes
            // The output holds 1 - 2*third characters, so third must be zero or negative: third 0
            // gives one character and third -2 gives five.
            val buffer = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so bytes above 127 become chars 128 to 255
                    // instead of negative values.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value += -source[index]
            }
        }
    }
}

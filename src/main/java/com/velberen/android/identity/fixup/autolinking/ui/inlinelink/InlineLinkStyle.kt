/*
 * Holds a singleton style whose toString builds its text at run time from stored character tables,
 * not from a literal. decode first maps a character table and a width value through static methods
 * fetched by reflection. It then converts the encoded characters two at a time: equal pairs only
 * drop the key, other pairs are read from the mapped table by row and column, and every result
 * character is XORed with one constant. decodeString builds strings that the reflective lookups
 * take as an argument. hashCode, equals and toString share the private counters, and keyIndex
 * decides which parameter set toString passes to decode.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

interface InlineLinkStyle {

    /**
     * The object is a singleton, so equals treats any Secondary as the same value and hashCode
     * returns one constant.
     */
    object Secondary : InlineLinkStyle {
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 230
        private var keyChar: Char = '\u0000'
        private var keyChars: CharArray = CharArray(0)
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var keyState: Int = 0
        private var keyIndex: Int = 1

        /**
         * Runs once, on first access to the object, so keyChars and keyChar are set before any
         * toString call reaches decode.
         */
        init {
            initKeyChars()
            keyState = (keyIndex + 81) % 128
        }

        private fun initKeyChars() {
            keyChars = charArrayOf()
            keyChar = '\ucfc9'
        }

        // Decodes the encoded characters pairwise through the character table and stores the result in out[0].
        private fun decode(count: Int, key: Byte, encoded: CharArray, out: Array<Any?>) {
            val iCustomTabsService = ICustomTabsService()
            var table = keyChars
            val mappedTable = CharArray(table.size)
            // Each table character is passed through a reflected static method that takes an int
            // and returns a Char, giving a mapped table of the same size as keyChars; the pair
            // lookups below read this mapped copy, not keyChars.
            for (index in table.indices) {
                val mapped = try {
                    val args = arrayOf<Any?>(table[index].code)
                    // The call with one numeric argument yields a Method or null; only on null is
                    // the long form called, with name parameters built from platform values, a
                    // string from decodeString and the single int parameter type.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameStart = 42 - zoomControlsTimeout.compareTo(0L)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameOffset = 1219 - elapsedRealtime.compareTo(0L)
                        val nameKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        val zero = 0.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameStart, nameOffset, nameKey, 1453215924, false,
                            decodeString(zero.toShort(), zero, zero.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so its cause is rethrown to surface the callee's
                    // own exception; failures with no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                mappedTable[index] = mapped
            }
            table = mappedTable

            // b3 is the width used for every table index below, formed as row * b3 + column.
            val b3 = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameStart = 40 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val nameOffset = 1218 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val zero = 0.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameStart, nameOffset, nameKey, 1453215924, false,
                        decodeString(zero.toShort(), zero, zero.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(count)
            val pairLength: Int
            // With an odd count the last character has no partner, so it is decoded alone by
            // subtracting key and left out of the pair loop; count 9 gives pairLength 8, and
            // decoded[8] is set here.
            if (count % 2 != 0) {
                pairLength = count - 1
                decoded[pairLength] = (encoded[pairLength].code - key).toChar()
            } else {
                pairLength = count
            }

            if (pairLength > 1) {
                stateB = (stateA + 101) % 128
                iCustomTabsService.ICustomTabsCallbackStub = 0

                // ICustomTabsCallbackStub is the pair cursor, advanced by 2 at the end of each
                // pass; because pairLength is even, index + 1 stays below pairLength.
                while (iCustomTabsService.ICustomTabsCallbackStub < pairLength) {
                    iCustomTabsService.CoroutineDebuggingKt = encoded[iCustomTabsService.ICustomTabsCallbackStub]
                    iCustomTabsService.ICustomTabsCallback = encoded[iCustomTabsService.ICustomTabsCallbackStub + 1]

                    // Two identical characters skip the table and are each shifted down by key.
                    if (iCustomTabsService.CoroutineDebuggingKt == iCustomTabsService.ICustomTabsCallback) {
                        decoded[iCustomTabsService.ICustomTabsCallbackStub] = (iCustomTabsService.CoroutineDebuggingKt.code - key).toChar()
                        decoded[iCustomTabsService.ICustomTabsCallbackStub + 1] = (iCustomTabsService.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The reflected call receives the shared iCustomTabsService and b3 and
                        // returns an int that is compared with its ICustomTabsService field; the
                        // branches below read the row fields a and ArtificialStackFrames and the
                        // column fields ICustomTabsCallbackStubProxy and ICustomTabsService from
                        // that same object after this call.
                        val position = try {
                            val args = arrayOf<Any?>(
                                iCustomTabsService, iCustomTabsService, b3.code, iCustomTabsService,
                                iCustomTabsService, b3.code, iCustomTabsService, iCustomTabsService, b3.code,
                                iCustomTabsService, iCustomTabsService, b3.code, iCustomTabsService
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameStart = (KeyEvent.getMaxKeyCode() shr 16) + 23
                                val nameOffset = View.resolveSizeAndState(0, 0, 0) + 1926
                                val nameKey = (4345 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val first = 3.toByte()
                                val second = (first - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameStart, nameOffset, nameKey, -1009003530, false,
                                    decodeString(first.toShort(), second, second.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // When the returned value equals the ICustomTabsService field, a second
                        // reflected call supplies the first index, and the second index comes from
                        // the ArtificialStackFrames row and the ICustomTabsService column.
                        if (position == iCustomTabsService.ICustomTabsService) {
                            stateA = (stateB + 121) % 128
                            val num2 = try {
                                val args = arrayOf<Any?>(
                                    iCustomTabsService, iCustomTabsService, b3.code, b3.code,
                                    iCustomTabsService, iCustomTabsService, b3.code, b3.code,
                                    iCustomTabsService, b3.code, iCustomTabsService
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameStart = 68 - View.MeasureSpec.getMode(0)
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val nameOffset = globalActionKeyTimeout.compareTo(0L) + 1149
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val nameKey = (packedPositionForGroup.compareTo(0L) + 41096).toChar()
                                    val first = encodedBytes.size.toByte()
                                    val second = (first - 4).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        nameStart, nameOffset, nameKey, -423821741, false,
                                        decodeString(first.toShort(), second, second.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With b3 = 5, row 2 and column 3 give index 2 * 5 + 3 = 13.
                            val num3 = iCustomTabsService.ArtificialStackFrames * b3.code + iCustomTabsService.ICustomTabsService
                            decoded[iCustomTabsService.ICustomTabsCallbackStub] = table[num2]
                            decoded[iCustomTabsService.ICustomTabsCallbackStub + 1] = table[num3]
                        } else if (iCustomTabsService.a == iCustomTabsService.ArtificialStackFrames) {
                            // Both characters share a row here, so each column moves back by one
                            // with wraparound, updated in place before the indexes are formed:
                            // with b3 = 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            iCustomTabsService.ICustomTabsCallbackStubProxy = (iCustomTabsService.ICustomTabsCallbackStubProxy + b3.code - 1) % b3.code
                            iCustomTabsService.ICustomTabsService = (iCustomTabsService.ICustomTabsService + b3.code - 1) % b3.code

                            val num4 = iCustomTabsService.a * b3.code + iCustomTabsService.ICustomTabsCallbackStubProxy
                            val num5 = iCustomTabsService.ArtificialStackFrames * b3.code + iCustomTabsService.ICustomTabsService
                            decoded[iCustomTabsService.ICustomTabsCallbackStub] = table[num4]
                            decoded[iCustomTabsService.ICustomTabsCallbackStub + 1] = table[num5]

                            stateA = (stateB + 51) % 128
                        } else {
                            // Otherwise the columns are swapped: the first character takes row a
                            // with the column that ICustomTabsService holds, and the second takes
                            // row ArtificialStackFrames with the column from
                            // ICustomTabsCallbackStubProxy.
                            val num6 = iCustomTabsService.a * b3.code + iCustomTabsService.ICustomTabsService
                            val num7 = iCustomTabsService.ArtificialStackFrames * b3.code + iCustomTabsService.ICustomTabsCallbackStubProxy
                            decoded[iCustomTabsService.ICustomTabsCallbackStub] = table[num6]
                            decoded[iCustomTabsService.ICustomTabsCallbackStub + 1] = table[num7]
                        }
                    }

                    iCustomTabsService.ICustomTabsCallbackStub += 2
                }
            }

            // The XOR runs over all count characters, the odd trailing one and equal pairs
            // included, after every table lookup is done.
            for (i6 in 0 until count) {
                stateB = (stateA + 111) % 128
                decoded[i6] = (decoded[i6].code xor 0x359a).toChar()
            }

            // The result is handed back through out[0] instead of a return value, so callers pass
            // a one-element array and read it afterwards.
            out[0] = String(decoded)
        }

        // Builds a string from the running sum of the encoded byte deltas.
        private fun decodeString(start: Short, offset: Byte, size: Int): String {
            // The first byte is start * 2 + 113, and each later byte adds the next entry of
            // encodedBytes, starting at index offset * 2 + 4; the running Int sum is truncated to
            // a byte on each store.
            var index = offset * 2 + 4
            var value = start * 2 + 113
            val scaled = size * 4
            val source = encodedBytes
            // The output length is 1 - 4 * size, so size 0 yields exactly one byte and returns at
            // once because position 0 equals last 0, while size -1 would give 5 bytes.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // string length equals the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
                index++
            }
        }

        override fun toString(): String {
            // keyIndex is not changed here, so the branch depends only on what hashCode and equals
            // have done to it; it starts at 1 and both of them add an even amount mod 128, so
            // keyIndex stays odd, next stays even and the second branch runs.
            val next = keyIndex + 53
            keyState = next % 128
            val result: Any?
            if (next % 2 != 0) {
                val count = View.resolveSize(1, 0) * 71
                val key = (TextUtils.indexOf("", '0', 0, 0) + 39).toByte()
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(count, key, encoded, out)
                result = out[0]
            } else {
                val count = View.resolveSize(0, 0) + 9
                val key = (47 - TextUtils.indexOf("", '0', 0, 0)).toByte()
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(count, key, encoded, out)
                result = out[0]
            }
            // intern returns the pooled instance, so repeated toString calls that produce equal
            // text give the same String object.
            return (result as String).intern()
        }

        override fun hashCode(): Int {
            // keyIndex advances by 49 and then 7, which is 56 mod 128: from 1 it becomes 57, with
            // keyState set to 50 on the way; since 56 and 128 are even, the parity of keyIndex
            // never changes, so third stays odd and the constant is returned.
            val first = keyIndex + 49
            val second = first % 128
            keyState = second
            val third = second + 7
            keyIndex = third % 128
            if (third % 2 == 0) {
                throw NullPointerException()
            }
            // One constant for every call matches equals, which treats every Secondary as equal.
            return -1298894302
        }

        override fun equals(other: Any?): Boolean {
            // Only the identity path writes keyIndex, adding 85 and then 95 (180, or 52 mod 128),
            // which keeps its parity; the Secondary check matches the same single instance.
            var start = keyIndex
            val next = start + 85
            var state = next % 128
            keyState = state
            if (this === other) {
                state += 95
                keyIndex = state % 128
                return true
            }
            if (other is Secondary) {
                return true
            }
            start += 85
            keyState = start % 128
            return false
        }
    }
}

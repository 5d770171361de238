/*
 * Turns each view-model state into a boolean. emit casts the value to
 * NumberCheckFailedViewModel.State, takes its flag() and passes it to the wrapped collector. The
 * class also holds a private decoder, decodeChars, which gets reflected helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt, builds their key strings with buildString from
 * encodedBytes, and rebuilds an input char array pair by pair against a table, writing the result
 * String into output[0]. The companion counters stateA and stateB are shared and are changed while
 * the decoder runs.
 */
package com.velberen.android.identity.challenge.ui

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * The generic T is not checked. emit casts every value to NumberCheckFailedViewModel.State, so any
 * other value throws ClassCastException before downstream sees anything.
 */
class ContactPointHintCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {

    private companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val stringKey: Int = 55
        /**
         * stateA and stateB are mod-128 counters that decodeChars updates. The parity of stateA +
         * 59 picks the XOR constant and the stride of the final pass.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var sequence: Int = 0
        private var sequenceB: Int = 1
        /**
         * decodeChars maps this table char by char through a reflected method to get decodedTable.
         * If it is null, decodedTable is null too, and any table-lookup branch fails on its !!
         * dereference.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * seed goes through the same reflected char method as charTable to give inverse, the row
         * width in every row * inverse + column index.
         */
        private var seed: Char = '\ucfcf'
    }

    /**
     * emit suspends until downstream accepts the flag, so a slow downstream also holds back the
     * upstream emitter.
     */
    override suspend fun emit(value: T) {
        val hint = (value as NumberCheckFailedViewModel.State).flag()
        downstream.emit(hint)
    }

    /**
     * Builds a String of length count from input. Equal pairs are shifted back by shift. Unequal
     * pairs are replaced by two decodedTable entries, picked from row and column fields on cursor.
     * An odd last char is only shifted. A final XOR pass then changes the result.
     */
    private fun decodeChars(count: Int, shift: Byte, input: CharArray, output: Array<Any?>) {
        val cursor = ICustomTabsService()
        val table = charTable
        val decodedTable = if (table != null) {
            CharArray(table.size) { i ->
                try {
                    // A cached reflected method is looked up by id, and one is built from the key
                    // arguments below only on a miss. It is then invoked statically with each
                    // table char's code.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 41,
                            TextUtils.getCapsMode("", 0, 0) + 1218,
                            Color.red(0).toChar(),
                            1453215924,
                            false,
                            buildString(first.toInt(), second.toInt(), second),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so the caller sees the exception the reflected method
                    // threw instead of the reflection wrapper.
                    throw e.cause ?: e
                }
            }
        } else {
            table
        }
        val inverse: Char = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                // The sign of the max volume is folded into the key length: a positive volume
                // gives 41, zero gives 40.
                val keyLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 40
                val keyOffset = TextUtils.indexOf("", '0') + 1219
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // This is the sign of elapsedRealtimeNanos minus one, so a positive clock gives
                // keyChar 0.
                val keyChar = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    keyLength,
                    keyOffset,
                    keyChar,
                    1453215924,
                    false,
                    buildString(first.toInt(), second.toInt(), second),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, seed.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val newContent = CharArray(count)
        // An odd count leaves the last char without a partner, so it is shifted alone and the pair
        // loop stops one short. For example, count 5 shifts index 4 and pairs 0-1 and 2-3.
        val lastIndex = if (count % 2 == 0) {
            count
        } else {
            newContent[count - 1] = (input[count - 1].code - shift).toChar()
            count - 1
        }
        // lastIndex is always even here, so this skips the pair loop only when there is no full
        // pair.
        if (lastIndex > 1) {
            cursor.ICustomTabsCallbackStub = 0
            while (cursor.ICustomTabsCallbackStub < lastIndex) {
                stateB = (stateA + 13) % 128
                // The current pair is stored on cursor because the reflected lookup gets cursor as
                // its arguments and reads and updates its fields.
                cursor.CoroutineDebuggingKt = input[cursor.ICustomTabsCallbackStub]
                cursor.ICustomTabsCallback = input[cursor.ICustomTabsCallbackStub + 1]
                // Unequal chars go through the table. Equal chars take the plain shift branch.
                if (cursor.CoroutineDebuggingKt != cursor.ICustomTabsCallback) {
                    val lookup = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val keyLength = 23 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val keyOffset = (ViewConfiguration.getTouchSlop() shr 8) + 1926
                            val keyChar = (4345 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            val first: Byte = 0
                            val second: Byte = (first + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                keyLength,
                                keyOffset,
                                keyChar,
                                -1009003530,
                                false,
                                buildString(first.toInt(), second.toInt(), (second - 3).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            cursor, cursor, inverse.code, cursor,
                            cursor, inverse.code, cursor, cursor, inverse.code,
                            cursor, cursor, inverse.code, cursor
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the lookup matches cursor.ICustomTabsService, a second reflected call
                    // gives the first char's index. The second char is read from row
                    // ArtificialStackFrames at column ICustomTabsService.
                    if (lookup == cursor.ICustomTabsService) {
                        stateB = (stateA + 67) % 128
                        val posX = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            if (method == null) {
                                val keyLength = Color.alpha(0) + 68
                                val keyOffset = ExpandableListView.getPackedPositionChild(0L) + 1151
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val keyChar = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 41095).toChar()
                                // The size of encodedBytes sets the length argument of this key,
                                // and that size minus 4 is its seed byte.
                                val tableSize = encodedBytes!!.size.toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    keyLength,
                                    keyOffset,
                                    keyChar,
                                    -423821741,
                                    false,
                                    buildString(0, tableSize.toInt(), (tableSize - 4).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                cursor, cursor, inverse.code, inverse.code,
                                cursor, cursor, inverse.code, inverse.code, cursor,
                                inverse.code, cursor
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val posY = cursor.ArtificialStackFrames * inverse.code + cursor.ICustomTabsService
                        newContent[cursor.ICustomTabsCallbackStub] = decodedTable!![posX]
                        newContent[cursor.ICustomTabsCallbackStub + 1] = decodedTable!![posY]
                    } else if (cursor.a == cursor.ArtificialStackFrames) {
                        cursor.ICustomTabsCallbackStubProxy = (cursor.ICustomTabsCallbackStubProxy + inverse.code - 1) % inverse.code
                        cursor.ICustomTabsService = (cursor.ICustomTabsService + inverse.code - 1) % inverse.code
                        val j3 = cursor.a * inverse.code + cursor.ICustomTabsCallbackStubProxy
                        val j4 = cursor.ArtificialStackFrames * inverse.code + cursor.ICustomTabsService
                        newContent[cursor.ICustomTabsCallbackStub] = decodedTable!![j3]
                        newContent[cursor.ICustomTabsCallbackStub + 1] = decodedTable!![j4]
                    } else {
                        // Otherwise the columns are swapped between the rows: row a takes column
                        // ICustomTabsService, and row ArtificialStackFrames takes column
                        // ICustomTabsCallbackStubProxy.
                        val posX = cursor.a * inverse.code + cursor.ICustomTabsService
                        val posY = cursor.ArtificialStackFrames * inverse.code + cursor.ICustomTabsCallbackStubProxy
                        newContent[cursor.ICustomTabsCallbackStub] = decodedTable!![posX]
                        newContent[cursor.ICustomTabsCallbackStub + 1] = decodedTable!![posY]
                    }
                } else {
                    stateA = (stateB + 91) % 128
                    // An equal pair is only shifted down by shift, with no table lookup.
                    newContent[cursor.ICustomTabsCallbackStub] = (cursor.CoroutineDebuggingKt.code - shift).toChar()
                    newContent[cursor.ICustomTabsCallbackStub + 1] = (cursor.ICustomTabsCallback.code - shift).toChar()
                    stateA = (stateB + 83) % 128
                }
                cursor.ICustomTabsCallbackStub += 2
            }
        }
        var rotationIndex = 0
        // stateA does not change inside this loop, so the parity of step is fixed for the whole
        // pass. If it is odd, every char is XORed with 0x359a. If it is even, only indexes 0, 41,
        // 82 and so on get 0x7935.
        while (rotationIndex < count) {
            val step = stateA + 59
            stateB = step % 128
            if (step % 2 == 0) {
                newContent[rotationIndex] = (newContent[rotationIndex].code xor 0x7935).toChar()
                rotationIndex += 41
                continue
            }
            newContent[rotationIndex] = (newContent[rotationIndex].code xor 0x359a).toChar()
            rotationIndex++
        }
        // The result goes back through output[0], not as a return value.
        output[0] = String(newContent)
    }

    /**
     * Builds 1 - 3 * seedByte bytes. The first byte is length * 2 + 113 cut to a byte. Each later
     * byte adds the next encodedBytes entry, starting at index 4 - 4 * offset, to the running key.
     * With seedByte 0 there is exactly one byte and encodedBytes is never read.
     */
    private fun buildString(offset: Int, length: Int, seedByte: Byte): String {
        val aeadLength = seedByte * 3
        val bytes = encodedBytes
        var logicOffset = 4 - offset * 4
        var logicKey = length * 2 + 113
        val target = ByteArray(1 - aeadLength)
        val loopEnd = 0 - aeadLength
        var index = 0
        // A null encodedBytes only moves the start key by logicOffset. Any string longer than one
        // byte then fails on bytes!!.
        if (bytes == null) {
            logicKey = logicOffset++ + logicKey
        }
        while (true) {
            target[index] = logicKey.toByte()
            val next = index + 1
            // loopEnd equals the array's last index, so the byte is written before this check ends
            // the loop.
            if (index == loopEnd) {
                // Each byte becomes one char with a zero high byte
                return String(target, Charsets.ISO_8859_1)
            }
            val byteAdjustment = bytes!![logicOffset]
            logicOffset++
            logicKey += byteAdjustment
            index = next
        }
    }
}

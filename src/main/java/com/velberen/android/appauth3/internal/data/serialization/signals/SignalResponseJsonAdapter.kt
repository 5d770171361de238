/*
 * Serializes SignalResponse values to JSON for the JsonAdapter interface, and every JSON key and
 * message text used here is produced at run time by decodeString. toJson puts the response's
 * prefix and suffix under two decoded keys in a JSONObject, then passes that object to dispatch
 * and returns its result as a String. fromJson decodes a message and throws NotImplementedError
 * with it. decodeString builds a character grid from keyTable and decodes its input two characters
 * at a time against that grid, then applies a mask. The grid contents, the grid width and the row
 * and column lookups come from methods resolved through MethodCache, named by buildMethodName.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse
import com.velberen.android.appauth3.internal.data.serialization.dispatch
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import kotlin.NotImplementedError

import support.CipherState
import support.MethodCache

import org.json.JSONObject

internal class SignalResponseJsonAdapter : JsonAdapter<SignalResponse> {

    /**
     * Delegates to parseSignalResponse, which ends by throwing, so a caller reading JSON gets
     * NotImplementedError instead of a value.
     */
    override fun fromJson(value: String): SignalResponse {
        return parseSignalResponse(value)
    }

    /**
     * Delegates to signalResponseToJson; the returned text is whatever dispatch returns for the
     * assembled JSONObject.
     */
    override fun toJson(value: SignalResponse): String {
        return signalResponseToJson(value)
    }

    companion object {
        /**
         * Byte steps that buildMethodName sums to produce the names of reflectively loaded
         * methods.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Raw grid characters; each one is mapped through a reflective char-to-char method before
         * decodeString uses the grid.
         */
        private val keyTable = charArrayOf()
        /**
         * Mapped by the same method as keyTable to give the grid width used for all row and column
         * arithmetic.
         */
        private val encodedTableWidth: Char = '\ucfcf'

        private fun parseSignalResponse(value: String): SignalResponse {
            // Length, shift offset and encoded chars go to decodeString, which writes the text
            // into result[0]; the one-slot array serves as an out parameter.
            val length = 47 - TextUtils.getOffsetAfter("", 0)
            val offset = (56 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decodeString(length, offset, encoded, result)
            val message = (result[0] as String).intern()
            throw NotImplementedError(message)
        }

        private fun signalResponseToJson(value: SignalResponse): String {
            val args = arrayOfNulls<Any>(1)
            val json = JSONObject()
            // The JSONObject sits in the args slot before any key is added; it is then filled in
            // place, so dispatch sees both entries.
            args[0] = json
            // Each key is decoded again on every call from its own length and offset; nothing is
            // kept between calls.
            val firstKeyLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val firstKeyOffset = (AndroidCharacter.getMirror('0').code - 17).toByte()
            val firstKeyEncoded = charArrayOf()
            val firstKey = arrayOfNulls<Any>(1)
            decodeString(firstKeyLength, firstKeyOffset, firstKeyEncoded, firstKey)
            // The prefix goes under the first decoded key and the suffix under the second;
            // JSONObject.put replaces an earlier value, so if both keys were equal only the suffix
            // would remain.
            json.put((firstKey[0] as String).intern(), value.getPrefix())
            val secondKeyLength = TextUtils.lastIndexOf("", '0') + 7
            val secondKeyOffset = (69 - KeyEvent.keyCodeFromString("")).toByte()
            val secondKeyEncoded = charArrayOf()
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(secondKeyLength, secondKeyOffset, secondKeyEncoded, secondKey)
            json.put((secondKey[0] as String).intern(), value.getSuffix())
            // The String cast throws ClassCastException if dispatch returns anything else; the two
            // ids and the current time truncated to Int are passed along unchanged.
            return dispatch(
                args, -1532131799, 1532131799,
                System.currentTimeMillis().toInt()
            ) as String
        }

        // Decodes an obfuscated string literal into result[0] using a pair cipher over keyTable.
        private fun decodeString(length: Int, offset: Byte, encoded: CharArray, result: Array<Any?>) {
            // This method sets only the position and the two chars of state; the row and column
            // fields read below are not assigned here and are left to the reflective calls that
            // receive state.
            val state = CipherState()
            var table = keyTable
            val tableSize = table.size
            val decodedTable = CharArray(tableSize)
            var index = 0
            // Grid characters are mapped one at a time, and a failure on any index aborts the
            // whole decode.
            while (index < tableSize) {
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(table[index].code)
                    // Looked up by id first; only on a null result is the method loaded, with
                    // locally computed parameters, a name from buildMethodName and a single int
                    // parameter.
                    var method = MethodCache.find(-1302920988)
                    if (method == null) {
                        val start = 41 - Gravity.getAbsoluteGravity(0, 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val count = 1218 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val seed = (MotionEvent.axisFromString("") + 1).toChar()
                        val nameStart: Byte = 0
                        val nameBase: Byte = nameStart
                        method = MethodCache.load(
                            start, count, seed, 1453215924, false,
                            buildMethodName(nameStart.toInt(), nameBase.toInt(), nameBase.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception; e itself is thrown
                    // when it has no cause.
                    throw e.cause ?: e
                }
                decodedTable[index] = decodedChar
                index++
            }
            // From here on only the mapped grid is read; keyTable itself is not changed.
            table = decodedTable

            val width: Char
            try {
                // Same id and signature as the per-character mapping, applied to
                // encodedTableWidth, so the width is a mapped value too.
                val args = arrayOf<Any?>(encodedTableWidth.code)
                var method = MethodCache.find(-1302920988)
                if (method == null) {
                    val start = 41 - (ViewConfiguration.getTouchSlop() shr 8)
                    val count = 1218 - ExpandableListView.getPackedPositionGroup(0L)
                    val seed = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    val nameStart: Byte = 0
                    val nameBase: Byte = nameStart
                    method = MethodCache.load(
                        start, count, seed, 1453215924, false,
                        buildMethodName(nameStart.toInt(), nameBase.toInt(), nameBase.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairLimit: Int
            // An odd length leaves one unpaired character at the end, decoded by subtracting
            // offset alone; for example, length 7 gives pairLimit 6 and decoded[6] = encoded[6] -
            // offset. encoded must hold at least length chars.
            if (length % 2 != 0) {
                pairLimit = length - 1
                decoded[pairLimit] = (encoded[pairLimit].code - offset).toChar()
            } else {
                pairLimit = length
            }
            // For length 0 or 1 pairLimit is 0, so no pairs are read and only the single char
            // handled above, if any, is decoded.
            if (pairLimit > 1) {
                state.position = 0
                while (state.position < pairLimit) {
                    state.firstChar = encoded[state.position]
                    state.secondChar = encoded[state.position + 1]
                    // A pair of equal characters skips the grid, and each is shifted back by
                    // offset.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.position] = (state.firstChar.code - offset).toChar()
                        decoded[state.position + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        val located: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            // The thirteen-argument call receives state and width; its Int result,
                            // compared with state.secondColumn, selects one of three cases.
                            var method = MethodCache.find(655524774)
                            if (method == null) {
                                val start = 23 - View.resolveSizeAndState(0, 0, 0)
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val count = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1926
                                val seed = (4345 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val nameStart: Byte = 0
                                val nameBase = (nameStart + 3).toByte()
                                method = MethodCache.load(
                                    start, count, seed, -1009003530, false,
                                    buildMethodName(nameStart.toInt(), nameBase.toInt(), (nameBase - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            located = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first index also comes from a reflective call, while
                        // the second is the row-major index row * width + column; for example, row
                        // 2, column 3 in a width-5 grid gives 13.
                        if (located == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodCache.find(41266691)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val start = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 67
                                    val count = 1150 - TextUtils.getTrimmedLength("")
                                    val seed = (ExpandableListView.getPackedPositionChild(0L) + 41097).toChar()
                                    val nameBase = methodNameBytes.size.toByte()
                                    method = MethodCache.load(
                                        start, count, seed, -423821741, false,
                                        buildMethodName(0, nameBase.toInt(), (nameBase - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Advances by one pair; pairLimit is even, so the loop never reads past
                    // encoded[pairLimit - 1].
                    state.position += 2
                }
            }
            // The final pass XORs every char with a fixed mask, including the unpaired last one,
            // so the mask is removed after the grid step.
            var position = 0
            while (position < length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            // The String takes all length chars, so the decoded text is exactly as long as the
            // length argument.
            result[0] = String(decoded)
        }

        // Rebuilds a reflective method name from methodNameBytes.
        private fun buildMethodName(shift: Int, base: Int, size: Int): String {
            // The output length is 1 - size * 4, so size 0 gives a single char and each step of -1
            // in size adds four chars.
            val sizeOffset = size * 4
            val bytes = methodNameBytes
            // current starts from base, and each later byte is the previous one plus the next
            // methodNameBytes entry; byteIndex is incremented before use, so the first entry read
            // is at 4 - shift * 4.
            var current = base * 2 + 113
            var byteIndex = 3 - shift * 4
            val nameBytes = ByteArray(1 - sizeOffset)
            val last = 0 - sizeOffset
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, so running sums wrap modulo 256.
                nameBytes[position] = current.toByte()
                byteIndex++
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(nameBytes.size) { (nameBytes[it].toInt() and 0xff).toChar() })
                }
                position++
                current += bytes[byteIndex]
            }
        }
    }

}

/*
 * Supplies a string through the Kotlin function type () -> String?, which callers run by invoking
 * the provider. invoke delegates to readAddress, which calls decode with a fixed mask, reverse set
 * and a parameter array, then interns the text decode left in the result slot. decode converts
 * every char of a table through a reflected one-argument helper and slices it. It then optionally
 * runs a masked pass in which each output char depends on the previous one, and finally rotates,
 * reverses and subtracts. The reflected helpers come from MethodCache, whose member names
 * decodeName builds from nameTable.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CursorState
import runtime.MethodCache

/**
 * Implementing () -> String? lets an instance be passed wherever a no-argument string supplier is
 * expected and called as provider().
 */
internal class AndroidClientIpAddressProvider(
    context: Context
) : () -> String? {
    private val appContext = context.applicationContext

    override fun invoke(): String? {
        // readAddress is declared to return a non-null String, so this implementation does not
        // yield null despite the nullable type.
        return readAddress()
    }

    companion object {
        private val nameTable = byteArrayOf()
        private val charTable = charArrayOf()

        private fun readAddress(): String {
            val result = arrayOfNulls<Any>(1)
            // The mask has nine entries; decode reads mask[i] for every i below params[1], so the
            // mask must be at least that long.
            decode(byteArrayOf(1, 1, 0, 0, 0, 0, 1, 1, 1), true, intArrayOf(), result)
            return (result[0] as String).intern()
        }

        // Decodes a slice of the char table through reflectively loaded helpers and stores the text in out[0]
        private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = CursorState()
            // params is read by position: start offset into the converted table, slice length, a
            // value subtracted from every char, and a rotation amount, so it needs at least four
            // entries.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val shift = params[3]
            val table = charTable
            val source = CharArray(table.size)
            // The whole table is converted before slicing, so the cost grows with charTable.size
            // rather than with length.
            var i = 0
            while (i < table.size) {
                val c = table[i]
                val converted = try {
                    var method = MethodCache.cachedMethod(1596916003)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.createMethod(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 40,
                            117 - ExpandableListView.getPackedPositionChild(0L),
                            (TextUtils.indexOf("", '0', 0) + 31113).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                source[i] = converted
                i++
            }
            var chars = CharArray(length)
            // Copies the converted chars from start up to start+length; throws if that range runs
            // past the table.
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                // previous holds the last output char, starting at U+0000, so each masked step
                // chains on the one before and positions cannot be decoded independently.
                var previous = '\u0000'
                // Unlike the reversal and subtraction loops, this loop has no increment of its
                // own; it ends only because the reflected helper at its bottom advances
                // cursor.index.
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A mask byte of 1 selects one reflected helper and any other value selects
                    // the second; both take the current char code and the previous output code.
                    if (mask[cursor.index] == 1.toByte()) {
                        val converted = try {
                            var method = MethodCache.cachedMethod(-1572799673)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodCache.createMethod(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 35,
                                    532 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    1183427351,
                                    false,
                                    decodeName(0, 1.toByte(), (-1).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = converted
                    } else {
                        val converted = try {
                            var method = MethodCache.cachedMethod(953205604)
                            if (method == null) {
                                method = MethodCache.createMethod(
                                    23 - ExpandableListView.getPackedPositionChild(0L),
                                    344 - TextUtils.indexOf("", '0'),
                                    (View.MeasureSpec.getSize(0) + 3705).toChar(),
                                    -602303692,
                                    false,
                                    decodeName(0, 0.toByte(), (-1).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = converted
                    }
                    // Reads back the output just written so the next position chains on it.
                    previous = masked[cursor.index]
                    // Moves the cursor to the next position
                    try {
                        var method = MethodCache.cachedMethod(-898039892)
                        if (method == null) {
                            method = MethodCache.createMethod(
                                30 - Color.green(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 253,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Left rotation by shift: with length 4 and shift 1, "wxyz" becomes "xyzw"; rest is
            // the number of chars moved to the front.
            if (shift > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - shift
                System.arraycopy(copy, 0, chars, rest, shift)
                System.arraycopy(copy, shift, chars, 0, rest)
            }
            // Reversal follows rotation, and swapping them changes the result: "wxyz" rotated by 1
            // then reversed gives "wzyx", while reversed then rotated gives "yxwz".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Every char code is lowered by params[2] as the last step; a result below zero wraps,
            // because toChar keeps only the low 16 bits, so code 3 minus 5 becomes 0xFFFE.
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a member name from the name table
        private fun decodeName(count: Int, base: Byte, start: Short): String {
            // size is 1 - 3*count, so count 0 yields a one-byte name of base+105, and each step
            // down in count adds three bytes.
            val size = 1 - count * 3
            var value = base + 105
            var position = start + 4
            val bytes = ByteArray(size)
            var index = 0
            // position is bumped before the loop, so the first table entry read is at start+5;
            // each further byte subtracts that entry from the running value.
            position++
            bytes[index] = value.toByte()
            while (index + 1 != size) {
                value = -nameTable[position] + value
                index++
                position++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}

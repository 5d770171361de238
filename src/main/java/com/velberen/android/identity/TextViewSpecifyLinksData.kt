/*
 * Holds a link's text, optional typeface, underline flag and click action, with hand-written
 * equals, hashCode and toString. toString builds its output from literal pieces that the
 * companion's decodeString produces. decodeString runs a shared character table through a fixed
 * pipeline: each char is mapped through reflectively looked-up methods, a slice is taken, chars
 * are chained by flag bytes, the slice may be left-rotated and reversed, and a shift is
 * subtracted. The result goes into a one-slot array. branchSeed and branchCounter are shared
 * mutable state that every decode updates and that choose branches, so a result can depend on the
 * order of earlier calls.
 */
package com.velberen.android.identity

import android.graphics.Typeface
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * All four properties take part in equals and hashCode, and onClick has no default, so every
 * instance needs a click action.
 */
data class TextViewSpecifyLinksData (
    val text: String,
    val typeface: Typeface? = null,
    val underlined: Boolean = false,
    val onClick: () -> Unit
) {
    companion object {
        /**
         * buildStringFromBytes reads this table only when it builds more than one byte; with type
         * 0 it returns before reading it.
         */
        private val emptyBytes = byteArrayOf()
        private val key = 169
        /**
         * decodeString rewrites this field and branchCounter modulo 128, so after the first update
         * both stay in 0..127.
         */
        private var branchSeed = 0
        private var branchCounter = 1
        /**
         * decodeString maps this whole table on each call before slicing it; if it is null, the !!
         * at the slice step throws NullPointerException.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes an encoded string and stores it in result[0]
        private fun decodeString(initChars: ByteArray?, shouldReverse: Boolean, operations: IntArray, result: Array<Any?>) {
            val ReplaceTileDragEvent4 = 2 % 2
            val iterator = IconCompatParcelizer()
            // operations needs at least four entries, in this order: start index, slice length,
            // shift amount and rotation count.
            val toIndex = operations[0]
            val length = operations[1]
            val shift = operations[2]
            val decodingType = operations[3]
            var ClearData = encodedChars
            if (ClearData != null) {
                val entry = branchSeed + 109
                branchCounter = entry % 128
                val buffer = CharArray(ClearData.size)
                var index2 = 0
                while (index2 < ClearData.size) {
                    val originalChar = ClearData[index2]
                    buffer[index2] = try {
                        // Looks up a cached Method by numeric id; a null result triggers the
                        // longer lookup built from the computed arguments.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val groupOffset = 40 - ExpandableListView.getPackedPositionGroup(0L)
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // The sign of the action-key timeout becomes -1, 0 or 1, so a positive
                            // timeout passes 118 as the second argument.
                            method = MediaBrowserCompat.CoroutineDebuggingKt(groupOffset,
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 117,
                                (KeyEvent.normalizeMetaState(0) + 31112).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, originalChar.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, and
                        // rethrowing its cause lets callers see the underlying exception.
                        throw e.cause ?: e
                    }
                    index2++
                }
                ClearData = buffer
            }
            val chars: CharArray = ClearData!!

            // Extract the relevant portion of the array based on the input length
            var extractedChars: CharArray = CharArray(length)
            // Throws IndexOutOfBoundsException if toIndex + length exceeds the size of the mapped
            // table.
            System.arraycopy(chars, toIndex, extractedChars, 0, length)

            // Decode each char; the flag byte selects the decoding routine
            if (initChars != null) {
                val entry = branchSeed + 105
                branchCounter = entry % 128
                val updatedCharsList = CharArray(length)
                iterator.ArtificialStackFrames = 0
                var previous = if (entry % 2 == 0) '\u0001' else '\u0000'
                while (iterator.ArtificialStackFrames < length) {
                    // A flag byte of 1 selects the first two-argument routine and any other value
                    // selects the second; initChars needs at least length entries.
                    if (initChars[iterator.ArtificialStackFrames].toInt() == 1) {
                        val step = branchCounter + 17
                        branchSeed = step % 128
                        val position = iterator.ArtificialStackFrames
                        val current = extractedChars[iterator.ArtificialStackFrames]
                        updatedCharsList[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35
                                val tableOffset = 532 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val tableKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, tableOffset, tableKey,
                                    1183427351, false,
                                    buildStringFromBytes(zero.toShort(), one.toInt(), (one - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = iterator.ArtificialStackFrames
                        val current = extractedChars[iterator.ArtificialStackFrames]
                        updatedCharsList[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val nameOffset = 24 - View.MeasureSpec.getMode(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val tableOffset = 346 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val tableKey = (3705 - View.combineMeasuredStates(0, 0)).toChar()
                                val zero: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, tableOffset, tableKey,
                                    -602303692, false,
                                    buildStringFromBytes(zero.toShort(), zero.toInt(), zero),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each output char becomes the second argument for the next one, so changing
                    // one char changes every later char.
                    previous = updatedCharsList[iterator.ArtificialStackFrames]
                    // Advances the iterator position
                    try {
                        // This reflective call, which gets the iterator twice, is the only thing
                        // that moves the loop index, so the loop ends only if it advances
                        // ArtificialStackFrames.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 30,
                                253 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 783396860, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, iterator, iterator)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                extractedChars = updatedCharsList
            }

            // Optional left rotate operation
            if (decodingType > 0) {
                val entry = branchSeed + 79
                branchCounter = entry % 128
                if (entry % 2 == 0) {
                    val tempCharArray = CharArray(length)
                    System.arraycopy(extractedChars, 0, tempCharArray, 1, length)
                    System.arraycopy(tempCharArray, 1, extractedChars, length ushr decodingType, decodingType)
                    System.arraycopy(tempCharArray, decodingType, extractedChars, 0, length shl decodingType)
                } else {
                    // This branch is a left rotation by decodingType: with length 5 and
                    // decodingType 2, abcde becomes cdeab, and decodingType must not exceed
                    // length.
                    val tempCharArray = CharArray(length)
                    System.arraycopy(extractedChars, 0, tempCharArray, 0, length)
                    val split = length - decodingType
                    System.arraycopy(tempCharArray, 0, extractedChars, split, decodingType)
                    System.arraycopy(tempCharArray, decodingType, extractedChars, 0, split)
                }
            }

            // Optional array reversal
            if (shouldReverse) {
                val reversedChars = CharArray(length)
                iterator.ArtificialStackFrames = 0
                while (iterator.ArtificialStackFrames < length) {
                    // This mirrors the slice around its middle, so with length 4 the index 0 takes
                    // the char from index 3.
                    reversedChars[iterator.ArtificialStackFrames] = extractedChars[length - iterator.ArtificialStackFrames - 1]
                    iterator.ArtificialStackFrames++
                }
                extractedChars = reversedChars
            }

            // Subtract the shift from each character
            if (shift > 0) {
                iterator.ArtificialStackFrames = 0
                while (iterator.ArtificialStackFrames < length) {
                    val step = branchCounter + 101
                    branchSeed = step % 128
                    // This subtracts operations[2], the same value as shift, so with shift 3 the
                    // char 'd' becomes 'a'.
                    extractedChars[iterator.ArtificialStackFrames] = extractedChars[iterator.ArtificialStackFrames] - operations[2]
                    iterator.ArtificialStackFrames++
                }
            }

            // Return the manipulated string
            result[0] = String(extractedChars)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 3*type bytes. It starts from the byte offset + 105
         * and adds successive table entries. With type 0 it returns after one byte, so the first
         * routine's lookup gets the byte 106 and the second routine's gets 105.
         */
        private fun buildStringFromBytes(length: Short, offset: Int, type: Byte): String {
            val table = emptyBytes
            var value = offset + 105
            var position = 3 - (length * 3)
            val scaled = type * 3
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0

            while (true) {
                position++
                buffer[index] = value.toByte()
                if (index == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                value += table[position]
            }
        }
    }

    /**
     * Places four decoded pieces between text, typeface, underlined and onClick and ends with ')'.
     * A null typeface appears as the text null, because StringBuilder.append does that for null.
     */
    override fun toString(): String {
        val ReplaceTileDragEvent2 = 2 % 2
        val fileChannelRef = byteArrayOf(
            1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1,
            0, 0, 1, 1
        )
        val offset = intArrayOf()
        val initBuffer = arrayOfNulls<Any>(1)
        decodeString(fileChannelRef, true, offset, initBuffer)
        // Interning lets equal decoded pieces from repeated calls share one String instance.
        val prefix = (initBuffer[0] as String).intern()
        val processedString = StringBuilder(prefix).append(text)
        val byteArray1 = byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 0)
        val intArray1 = intArrayOf()
        val initBuffer1 = arrayOfNulls<Any>(1)
        decodeString(byteArray1, true, intArray1, initBuffer1)
        val firstResult = processedString.append((initBuffer1[0] as String).intern()).append(typeface)
        val byteArray2 = byteArrayOf()
        val intArray2 = intArrayOf()
        val initBuffer2 = arrayOfNulls<Any>(1)
        decodeString(byteArray2, true, intArray2, initBuffer2)
        val secondResult = firstResult.append((initBuffer2[0] as String).intern()).append(underlined)
        val byteArray3 = byteArrayOf()
        val intArray3 = intArrayOf()
        val initBuffer3 = arrayOfNulls<Any>(1)
        // Unlike the three decodes before it, this last piece skips the reversal step.
        decodeString(byteArray3, false, intArray3, initBuffer3)
        return secondResult.append((initBuffer3[0] as String).intern()).append(onClick).append(')').toString()
    }

    /**
     * Uses the usual multiply-by-31 chain: a null typeface adds 0, a false underlined adds
     * Boolean's 1237, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        val ReplaceTileDragEvent = 2 % 2
        var result = text.hashCode()
        result = (result * 31) + (typeface?.hashCode() ?: 0)
        result = (result * 31) + underlined.hashCode()
        result = (result * 31) + onClick.hashCode()
        return result
    }

    /**
     * Compares fields in order and stops at the first mismatch. onClick uses its function object's
     * own equals, so instances built with different lambda objects can be unequal even when the
     * other three fields match.
     */
    override fun equals(other: Any?): Boolean {
        val ReplaceTileDragEvent2 = 2 % 2
        return when {
            this === other -> true
            other !is TextViewSpecifyLinksData -> false
            text != other.text -> false
            typeface != other.typeface -> false
            underlined != other.underlined -> false
            else -> onClick == other.onClick
        }
    }
}

/*
 * Builds strings at run time from short char arrays with a pairwise table cipher, then uses three
 * of them to split the receiver and rejoin its first three parts. decodeString calls decodeChar
 * three times, and each call fills a one-slot array. decodeChar maps charTable and keyChar through
 * methods obtained from MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection. It then
 * walks its input two characters at a time and finally XORs every character. decodeLazyAccess
 * builds, from nameData, a name argument passed to those lookups. Each decodeChar call makes a
 * fresh ICustomTabsService that the reflected methods receive and whose fields the code then
 * reads.
 */
@file:JvmName("ExtractClientVersionFromContextKt")

package com.velberen.android.identity.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Bytes that decodeLazyAccess adds, one per step, to its running value.
 */
private val nameData = byteArrayOf()
/**
 * Lookup table for the cipher. Each decodeChar call maps it into a new array and leaves this one
 * unchanged.
 */
private var charTable: CharArray? = charArrayOf()
/**
 * Passed through a reflected method to give keyValue, the row width and modulus of the table.
 */
private var keyChar = '\ucfc8'

/**
 * Splits the receiver on the decoded separators and joins at most its first three parts again.
 */
fun String.decodeString(): String {
    // One-element arrays act as out parameters, because decodeChar returns nothing and writes its
    // string into slot 0.
    val firstResult = arrayOfNulls<Any>(1)
    decodeChar(
        (ViewConfiguration.getLongPressTimeout() shr 16) + 1,
        (90 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
        charArrayOf('\u360e'),
        firstResult
    )
    // intern returns the pooled instance of the string, and equality with other strings is
    // unaffected.
    val firstSeparator = (firstResult[0] as String).intern()
    val secondResult = arrayOfNulls<Any>(1)
    decodeChar(
        View.resolveSize(0, 0) + 1,
        (28 - Color.blue(0)).toByte(),
        charArrayOf('\u35d3'),
        secondResult
    )
    val secondSeparator = (secondResult[0] as String).intern()
    // The split breaks on either separator. Parts from index 3 onward are dropped, so a receiver
    // that splits into five parts keeps only the first three.
    val parts = split(firstSeparator, secondSeparator).mapIndexedNotNull { index, part ->
        if (index < 3) part else null
    }
    val joinResult = arrayOfNulls<Any>(1)
    decodeChar(
        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
        (TextUtils.getCapsMode("", 0, 0) + 90).toByte(),
        charArrayOf('\u360e'),
        joinResult
    )
    // With fewer than three parts, all of them are joined, and an empty list yields an empty
    // string.
    return parts.joinToString((joinResult[0] as String).intern())
}

/**
 * Decodes [length] characters of [encoded] using [offset] and stores the resulting string in [out].
 */
private fun decodeChar(length: Int, offset: Byte, encoded: CharArray, out: Array<Any?>) {
    // Holds the pair index and the characters of the current pair. The same object is handed to
    // the reflected methods, and their row and column fields are read back.
    val state = ICustomTabsService()
    val storedTable = charTable
    var table: CharArray? = storedTable
    if (storedTable != null) {
        val decodedTable = CharArray(storedTable.size)
        for (index in storedTable.indices) {
            decodedTable[index] = try {
                // The method is first looked up by a single key. Only when that returns null is
                // the longer overload called with the name, signature and other arguments.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameLength = nameData.size.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40,
                        TextUtils.getOffsetBefore("", 0) + 1218,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1453215924,
                        false,
                        decodeLazyAccess(0, nameLength.toInt(), (nameLength - 5).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, storedTable[index].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause surfaces the original. Errors without a cause, such as a
                // ClassCastException, are rethrown as they are.
                throw e.cause ?: e
            }
        }
        table = decodedTable
    }

    // keyValue is used both as the row width in index = row * keyValue + column and as the modulus
    // for column wrap-around.
    val keyValue: Char = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
        if (method == null) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val nameLength = nameData.size.toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                42 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                1217 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                View.combineMeasuredStates(0, 0).toChar(),
                1453215924,
                false,
                decodeLazyAccess(0, nameLength.toInt(), (nameLength - 5).toByte().toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
        }
        (method as Method).invoke(null, keyChar.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val decoded = CharArray(length)
    val pairedLength: Int
    // For example, with length 5 the pairs cover indices 0 to 3, and index 4 takes the
    // odd-character path below.
    if (length % 2 != 0) {
        // An odd trailing character is only shifted by the offset.
        pairedLength = length - 1
        decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
    } else {
        pairedLength = length
    }

    // With length 1, pairedLength is 0 and the pair loop is skipped, so only the shift and the XOR
    // apply.
    if (pairedLength > 1) {
        state.ICustomTabsCallbackStub = 0
        while (state.ICustomTabsCallbackStub < pairedLength) {
            state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
            state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
            // A pair of two identical characters gets no table lookup, and both characters are
            // only shifted by offset.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
            } else {
                // The result is compared with state.ICustomTabsService to choose which of the
                // three index rules applies.
                val position = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                    if (method == null) {
                        val nameStart: Byte = 0
                        val nameBase = (nameStart + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            23 - Color.argb(0, 0, 0, 0),
                            View.combineMeasuredStates(0, 0) + 1926,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4345).toChar(),
                            -1009003530,
                            false,
                            decodeLazyAccess(nameStart.toShort(), nameBase.toInt(), (-nameBase).toByte().toInt()),
                            arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, keyValue.code, state, state, keyValue.code, state,
                        state, keyValue.code, state, state, keyValue.code, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On a match, the first index comes from a second reflected call, while the second
                // index is computed from the row and column fields.
                if (position == state.ICustomTabsService) {
                    val firstIndex = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                        if (method == null) {
                            val nameStart: Byte = 0
                            val nameBase = nameStart
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 68,
                                1150 - TextUtils.indexOf("", "", 0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 41097).toChar(),
                                -423821741,
                                false,
                                decodeLazyAccess(nameStart.toShort(), nameBase.toInt(), (nameBase - 1).toByte().toInt()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, keyValue.code, keyValue.code, state, state,
                            keyValue.code, keyValue.code, state, keyValue.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.ArtificialStackFrames * keyValue.code + state.ICustomTabsService
                    decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
                    decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                } else if (state.a == state.ArtificialStackFrames) {
                    // Both column fields step back by one and wrap within 0 to keyValue - 1. With
                    // keyValue 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                    state.ICustomTabsCallbackStubProxy =
                        (state.ICustomTabsCallbackStubProxy + keyValue.code - 1) % keyValue.code
                    state.ICustomTabsService = (state.ICustomTabsService + keyValue.code - 1) % keyValue.code
                    val firstIndex = state.a * keyValue.code + state.ICustomTabsCallbackStubProxy
                    val secondIndex = state.ArtificialStackFrames * keyValue.code + state.ICustomTabsService
                    decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
                    decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                } else {
                    // Here the columns are swapped between the two outputs. With keyValue 5, rows
                    // 1 and 3 and columns 2 and 4, the indices are 1 * 5 + 4 = 9 and 3 * 5 + 2 =
                    // 17.
                    val firstIndex = state.a * keyValue.code + state.ICustomTabsService
                    val secondIndex = state.ArtificialStackFrames * keyValue.code + state.ICustomTabsCallbackStubProxy
                    decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
                    decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                }
            }
            // Steps to the next pair. The loop condition stays in bounds because pairedLength is
            // always even.
            state.ICustomTabsCallbackStub += 2
        }
    }

    // The XOR runs last, over every character including an odd trailing one, so it undoes no
    // earlier step.
    for (index in 0 until length) {
        decoded[index] = (decoded[index].code xor 0x359a).toChar()
    }
    out[0] = String(decoded)
}

/**
 * Builds a member name from [nameData].
 */
private fun decodeLazyAccess(seed: Short, base: Int, start: Int): String {
    // The running value starts at 121 - 2 * base, and each later byte adds one nameData entry to
    // it.
    var value = 121 - base * 2
    val data = nameData
    // The result holds seed * 4 + 1 bytes. With seed 0 the loop returns after its first write,
    // giving one character, for example 121 - 2 * 3 = 115 when base is 3.
    val lastIndex = seed * 4
    var position = start + 4
    val result = ByteArray(lastIndex + 1)
    var index = -1
    if (data == null) {
        value += position
        index = -1
    }
    while (true) {
        index++
        position++
        result[index] = value.toByte()
        if (index == lastIndex) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // A Byte plus an Int gives an Int, so the sum may exceed a byte, but only its low 8 bits
        // are kept at the next write.
        value = data[position] + value
    }
}

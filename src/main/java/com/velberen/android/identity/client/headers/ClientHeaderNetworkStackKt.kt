/*
 * Wraps a NetworkStack with withAddHeadersInterceptor so that its block returns one header, whose
 * value comes from getClientName and whose name is computed by decodeString each time the block
 * runs. decodeString first fills a character table and a row width by passing masked characters
 * through helper methods fetched with ReflectionCache, whose names methodName rebuilds from
 * nameSeed. It then decodes the input two characters at a time with row-major table lookups, and
 * finally XORs every character with one mask. Each decode call makes its own CipherState, which
 * the reflected helpers and the loop share for position, characters, rows and columns.
 */
@file:JvmName("ClientHeaderNetworkStackKt")

package com.velberen.android.identity.client.headers

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.extensions.withAddHeadersInterceptor
import com.velberen.nucleus.net.NetworkStack
import decoder.CipherState
import decoder.ReflectionCache
import java.lang.reflect.Method

private val nameSeed = byteArrayOf()
private val cipherTable = charArrayOf()
private const val CIPHER_WIDTH = '\ucfcf'

fun ClientHeaderNetworkStack(
    networkStack: NetworkStack,
    getClientName: () -> String
) = networkStack
.withAddHeadersInterceptor {
    // Only the sign of this value is used: it picks -1, 0 or 1 to subtract from 85 to form the key
    // byte.
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    val headerName = decodeString(
        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        (85 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte(),
        charArrayOf()
    ).intern()
    // getClientName is called on every run of the block, so the header value follows whatever the
    // provider returns at that moment.
    mapOf(headerName to getClientName())
}

/** Unmasks one cipher character through a helper method that is looked up by reflection. */
private fun unmaskChar(value: Char, loadMethod: () -> Any?): Char {
    // loadMethod runs only when the cache returns null for this id.
    try {
        val method = ReflectionCache.cached(-1302920988) ?: loadMethod()
        return (method as Method).invoke(null, value.code) as Char
    } catch (e: Throwable) {
        // Reflection wraps the helper's exception, so the cause is rethrown to surface the
        // helper's own failure; the bare throwable is used when there is no cause.
        throw e.cause ?: e
    }
}

/**
 * Decodes [data] of [length] characters: character pairs are looked up in the unmasked cipher table,
 * an odd last character is shifted by [key], and every result character is XOR-ed with a fixed mask.
 */
private fun decodeString(length: Int, key: Byte, data: CharArray): String {
    val state = CipherState()
    // The table has the same size as cipherTable, and index i holds the unmasked form of
    // cipherTable[i].
    val table = CharArray(cipherTable.size)
    for (index in cipherTable.indices) {
        table[index] = unmaskChar(cipherTable[index]) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seedLength = nameSeed.size.toByte()
            val nameLength = (seedLength - 4).toByte()
            ReflectionCache.load(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                1218 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                (Process.myPid() shr 22).toChar(),
                1453215924,
                false,
                methodName(seedLength.toInt(), nameLength.toInt(), nameLength.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
    }
    // width is the row length for every row * width + column lookup below.
    val width = unmaskChar(CIPHER_WIDTH) {
        val uptime = SystemClock.elapsedRealtime()
        val seedLength = nameSeed.size.toByte()
        val nameLength = (seedLength - 4).toByte()
        ReflectionCache.load(
            TextUtils.indexOf("", "", 0) + 41,
            1218 - TextUtils.getTrimmedLength(""),
            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
            1453215924,
            false,
            methodName(seedLength.toInt(), nameLength.toInt(), nameLength.toInt()),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
    }.code

    val result = CharArray(length)
    val pairEnd: Int
    // An odd length leaves the last character without a partner, so it is only shifted by key and
    // excluded from the pair loop; length 5 gives pairEnd 4, pairs (0,1) and (2,3), and index 4
    // shifted.
    if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (data[pairEnd].code - key).toChar()
    } else {
        pairEnd = length
    }
    // A length of 0 or 1 skips the pair loop.
    if (pairEnd > 1) {
        state.position = 0
        while (state.position < pairEnd) {
            state.first = data[state.position]
            state.second = data[state.position + 1]
            // Equal characters are not looked up; both are shifted by key.
            if (state.first == state.second) {
                result[state.position] = (state.first.code - key).toChar()
                result[state.position + 1] = (state.second.code - key).toChar()
            } else {
                // The helper receives the shared state and width; the row and column fields read
                // below are the values the state holds after this call.
                val column = try {
                    val method = ReflectionCache.cached(655524774) ?: run {
                        val int = Int::class.javaPrimitiveType!!
                        val any = Any::class.java
                        ReflectionCache.load(
                            23 - TextUtils.indexOf("", "", 0, 0),
                            Color.rgb(0, 0, 0) + 16779142,
                            (4344 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -1009003530,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(
                                any, any, int, any, any, int, any, any, int, any, any, int, any
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, width, state, state, width, state, state, width, state, state, width, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Three cases follow: the returned column equals the second column, both rows
                // match, or neither.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        val method = ReflectionCache.cached(41266691) ?: run {
                            val int = Int::class.javaPrimitiveType!!
                            val any = Any::class.java
                            ReflectionCache.load(
                                KeyEvent.getModifierMetaStateMask().toByte() + 69,
                                TextUtils.indexOf("", '0', 0) + 1151,
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 41096).toChar(),
                                -423821741,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(any, any, int, int, any, any, int, int, any, int, any)
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width, width, state, state, width, width, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Row-major index: row 2, column 3 with width 5 gives 13.
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.position] = table[firstIndex]
                    result[state.position + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Adding width - 1 instead of subtracting 1 keeps the value non-negative
                    // before the modulo: column 0 with width 5 becomes 4.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    result[state.position] = table[state.firstRow * width + state.firstColumn]
                    result[state.position + 1] = table[state.secondRow * width + state.secondColumn]
                } else {
                    // Rows stay and columns are swapped between the two characters.
                    result[state.position] = table[state.firstRow * width + state.secondColumn]
                    result[state.position + 1] = table[state.secondRow * width + state.firstColumn]
                }
            }
            state.position += 2
        }
    }
    // The mask is applied after every other step, to all characters, including the odd tail and
    // equal pairs.
    for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
    }
    return String(result)
}

/** Rebuilds the name of a reflectively loaded helper method from [nameSeed]. */
private fun methodName(first: Int, second: Int, offset: Int): String {
    // The first byte is 121 - 2 * first; each later byte subtracts the next nameSeed entry,
    // reading from offset * 4 + 4, for a total of second * 4 + 1 bytes. With second 0 the name is
    // one byte and nameSeed is not read.
    var value = 121 - first * 2
    var index = offset * 4 + 4
    val size = second * 4 + 1
    val bytes = ByteArray(size)
    var position = 0
    while (true) {
        bytes[position++] = value.toByte()
        if (position == size) break
        value -= nameSeed[index++]
    }
    // Masking with 0xff maps negative bytes to characters 128 to 255 instead of sign-extending
    // them.
    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
}

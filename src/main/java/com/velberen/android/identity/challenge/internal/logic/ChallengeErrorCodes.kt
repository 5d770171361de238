/*
 * Exposes a list of two error-code strings that are rebuilt when the file first loads. Loading
 * fills the shared char table first. decode then maps every table char through a method fetched by
 * reflection and copies a slice of the result. It optionally runs a masked per-char pass, a
 * rotation, a reversal and a subtraction before returning a String. Each reflective method is
 * first looked up by an integer key and is loaded only when that lookup returns null. decodeName
 * builds the method names that some of those loads need.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.DecodeCursor
import o.ReflectionHelper
import java.lang.reflect.Method
import kotlin.math.sign

private val nameBytes = byteArrayOf()

private var cipherChars: CharArray? = null

/**
 * This runs once, on first access to the file's top-level properties. initCipherChars must come
 * first, because decode reads cipherChars as its source table.
 */
private val errorCodeNames: List<String> = run {
    initCipherChars()
    listOf(
        decode(byteArrayOf(0, 1, 1, 1, 1, 1), false, intArrayOf()).intern(),
        decode(byteArrayOf(0, 0, 0, 1, 1, 1), false, intArrayOf()).intern(),
    )
}

val errorCodes: List<String>
    get() = errorCodeNames

private fun initCipherChars() {
    cipherChars = charArrayOf()
}

// Rebuilds an obfuscated string from the shared char table: params hold offset, length, shift and rotation.
private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
    val cursor = DecodeCursor()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = cipherChars
    if (table != null) {
        // Mapped chars go into a fresh array, so the shared cipherChars array is left unchanged
        // and only the local table reference is replaced.
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val current = table[i]
            mapped[i] = try {
                var method = ReflectionHelper.lookup(1596916003)
                if (method == null) {
                    method = ReflectionHelper.load(
                        40 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        View.resolveSizeAndState(0, 0, 0) + 118,
                        (ExpandableListView.getPackedPositionGroup(0L) + 31112).toChar(),
                        -1142533773,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, current.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the invoked method in an
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error.
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    var chars = CharArray(length)
    System.arraycopy(table, offset, chars, 0, length)
    // With a mask, each char goes through one of two two-argument methods, chosen by whether its
    // mask byte is 1. Each call also receives the previously decoded char, so every output depends
    // on the one before; the first position gets the zero char.
    if (mask != null) {
        val decoded = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
            val position = cursor.index
            val current = chars[cursor.index]
            decoded[position] = try {
                if (mask[cursor.index].toInt() == 1) {
                    var method = ReflectionHelper.lookup(-1572799673)
                    if (method == null) {
                        method = ReflectionHelper.load(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 36,
                            (KeyEvent.getMaxKeyCode() shr 16) + 532,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            1183427351,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } else {
                    var method = ReflectionHelper.lookup(953205604)
                    if (method == null) {
                        method = ReflectionHelper.load(
                            AndroidCharacter.getMirror('0').code - 24,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 345,
                            (3705 - View.combineMeasuredStates(0, 0)).toChar(),
                            -602303692,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The decoded value, not the source char, is chained into the next position.
            previous = decoded[cursor.index]
            // Advances the cursor to the next position.
            try {
                var method = ReflectionHelper.lookup(-898039892)
                if (method == null) {
                    val pidPart = 30 - (Process.myPid() shr 22)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    method = ReflectionHelper.load(
                        pidPart,
                        254 - elapsedRealtime.sign,
                        (1 - elapsedCpuTime.sign).toChar(),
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
        chars = decoded
    }
    // Rotates left by rotation places: chars from index rotation onward move to the front, and the
    // first rotation chars move to the end. For example, ABCDE with length 5 and rotation 2 gives
    // split 3 and becomes CDEAB.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after rotation. ABCDE with rotation 2 and reverse set ends as BAEDC.
    if (reverse) {
        val reversed = CharArray(length)
        for (i in 0 until length) {
            reversed[i] = chars[length - i - 1]
        }
        chars = reversed
    }
    // Subtracts the shift from every char code, so a shift of 3 turns 'd' into 'a'.
    if (shift > 0) {
        for (i in 0 until length) {
            chars[i] = (chars[i].code - params[2]).toChar()
        }
    }
    return String(chars)
}

// Builds a method name from the seed values and the name byte table.
private fun decodeName(start: Short, count: Byte, base: Int): String {
    // The first output byte is 106 - base. Each later byte adds the next step from nameBytes, read
    // from index 4 - 2*start onward. With count 0 the result is a single byte, and nameBytes is
    // never read.
    var value = 106 - base
    var index = 4 - start * 2
    val source = nameBytes
    // The output holds 1 - 2*count bytes, and the loop returns once position reaches end, which
    // equals that size minus one.
    val out = ByteArray(1 - count * 2)
    val end = 0 - count * 2
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == end) {
            // ISO-8859-1 turns each byte into one char with the same unsigned code, from 0 to 255,
            // so every byte is accepted.
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        val step = source[index]
        index++
        value += step
    }
}

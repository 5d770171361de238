/*
 * Turns each FixUpStatus case into a display string and tests for success. Each string comes from
 * decryptString. It decodes a char array with a fixed key and rewrites every character from index
 * 4 onward through a method from MethodCache, loading that method by reflection when it is not
 * cached. It then returns everything after the first four characters. Shared CipherState drives
 * the rewrite loop, so the loaded advance method must move state.index forward.
 */
@file:JvmName("FixUpUseCaseKt")

package com.velberen.android.identity.signin.impl.internal.fixup

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import stringcipher.CipherState
import stringcipher.MethodCache

private val methodNameBytes = byteArrayOf()

private const val CIPHER_KEY = -2768236769465899550L

/**
 * Every branch gives decryptString a one-slot array to fill, then casts result[0] to String and
 * interns it.
 */
internal fun FixUpStatus.toDisplayString(): String = when(this) {
    is FixUpStatus.Success -> {
        val result = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so adding 20 gives 0..39, and shifting right by 6
        // gives an offset of 0.
        decryptString((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), result)
        (result[0] as String).intern()
    }
    is FixUpStatus.Cancelled -> {
        val uptimeMillis = SystemClock.uptimeMillis()
        val result = arrayOfNulls<Any>(1)
        // The sign of the uptime minus one gives offset 0 when uptime is positive.
        decryptString(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1,
            charArrayOf(),
            result
        )
        (result[0] as String).intern()
    }
    is FixUpStatus.Logout -> {
        val result = arrayOfNulls<Any>(1)
        decryptString(-1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), result)
        (result[0] as String).intern()
    }
    is FixUpStatus.ShowWebExperienceDialog -> {
        val result = arrayOfNulls<Any>(1)
        // Color.red(0) extracts the red channel of 0, which is 0.
        decryptString(Color.red(0), charArrayOf(), result)
        (result[0] as String).intern()
    }
}

internal fun FixUpStatus.isSuccess(): Boolean = this is FixUpStatus.Success

/** Decodes an obfuscated string literal and stores it in result[0]. */
private fun decryptString(offset: Int, data: CharArray, result: Array<Any?>) {
    // CipherState carries index and position between this loop and the reflectively invoked
    // advance method.
    val state = CipherState()
    val chars = CipherState.decode(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), data, offset)
    // The first four characters act as a repeating mask. The character at index i is XORed with
    // the one at i % 4 before it is transformed.
    state.index = 4
    while (state.index < chars.size) {
        state.position = state.index - 4
        val target = state.index
        val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val key = CIPHER_KEY
        val charValue: Char = try {
            // The method cache is checked first, so the reflective load and its name-building only
            // run on a miss.
            var transform = MethodCache.cachedMethod(-2017583314)
            if (transform == null) {
                val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 25
                val second = 1833 - TextUtils.lastIndexOf("", '0', 0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val marker = (38001 -
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                val start: Byte = -1
                val base = (-start).toByte()
                transform = MethodCache.loadMethod(
                    first, second, marker, 1668763518, false,
                    methodName(start.toShort(), base.toInt(), (base - 1).toByte().toInt()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            (transform as Method).invoke(null, mixed, position, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back in place means later mask lookups at i % 4 still see the untouched first
        // four characters.
        chars[target] = charValue
        try {
            var advance = MethodCache.cachedMethod(1673083216)
            if (advance == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val first = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 31
                val second = 436 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val marker = (KeyEvent.normalizeMetaState(0) + 31774).toChar()
                val start: Byte = -1
                val base = (start + 1).toByte()
                advance = MethodCache.loadMethod(
                    first, second, marker, -2022676224, false,
                    methodName(start.toShort(), base.toInt(), base.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four mask characters, so the result length is chars.size - 4.
    result[0] = String(chars, 4, chars.size - 4)
}

/** Builds the name of a reflectively loaded method from the seed bytes. */
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun methodName(start: Short, base: Int, count: Int): String {
    // Produces length + 1 bytes as a running sum. The first byte is base*2 + 118, and each later
    // byte adds the next source byte, read from index start + 5 upward. With count 0 the loop
    // writes one byte and returns without reading the source.
    val length = count * 4
    var value = base * 2 + 118
    var index = start + 4
    val source = methodNameBytes
    val out = ByteArray(length + 1)
    var pos = 0
    while (true) {
        index++
        out[pos] = value.toByte()
        val next = pos + 1
        if (pos == length) {
            // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
            // char whose high byte is zero.
            return java.lang.String(out, 0).toString()
        }
        value += source[index]
        pos = next
    }
}

/*
 * Turns an encoded character array into a string by passing each character through a method found
 * by reflection, XORing the result with a fixed mask and keeping its low 16 bits as the output
 * character. A RemoteActionCompatParcelizer instance carries the seed and the loop index between
 * decodeString and advance, and advance, also reflective, is what moves that index. methodName
 * builds the name string given to advance's lookup.
 */
package com.velberen.android.identity.signin.networking.internal.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

private const val DECODE_KEY = -6986079922883294119L

private val METHOD_NAME_BYTES = byteArrayOf()

/**
 * Decodes an encoded string through the reflectively resolved decoder methods.
 */
internal fun decodeString(seed: Int, encoded: CharArray): String {
    // The seed lives in this state, which is passed as both trailing arguments to the transform.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = seed
    val length = encoded.size
    val values = LongArray(length)
    state.a = 0
    // Only advance changes state.a, so each loop ends only because advance moves the index.
    while (state.a < encoded.size) {
        val index = state.a
        val c = encoded[state.a]
        val value: Long
        try {
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            // When the one-argument lookup returns null, the seven-argument overload supplies the
            // Method.
            if (transform == null) {
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.indexOf("", '0') + 38,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 282,
                    Color.alpha(0).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            value = (transform as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception.
            throw e.cause ?: e
        }
        values[index] = value xor (DECODE_KEY xor 0x63ac783c8156cb00L)
        advance(state)
    }

    val chars = CharArray(length)
    state.a = 0
    while (state.a < encoded.size) {
        // toInt then toChar keeps only the low 16 bits of each decoded long.
        chars[state.a] = values[state.a].toInt().toChar()
        advance(state)
    }
    return String(chars)
}

// Moves the decoder state on to the next character.
private fun advance(state: RemoteActionCompatParcelizer) {
    try {
        var step = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
        if (step == null) {
            step = MediaBrowserCompat.CoroutineDebuggingKt(
                21 - TextUtils.indexOf("", ""),
                660 - (Process.myPid() shr 22),
                (23601 - Drawable.resolveOpacity(0, 0)).toChar(),
                -930504990,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (step as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Builds count * 4 + 1 bytes: the first is offset * 3 + 100, each later one subtracts the next
 * table entry from index 4 - start * 4 on, and toByte keeps the low 8 bits; with count 0 it
 * returns before reading the table.
 */
private fun methodName(count: Int, offset: Byte, start: Short): String {
    val last = count * 4
    var value = offset * 3 + 100
    val bytes = METHOD_NAME_BYTES
    var position = 3 - start * 4
    val out = ByteArray(last + 1)
    var i = 0
    while (true) {
        position++
        out[i] = value.toByte()
        if (i == last) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += -bytes[position]
        i++
    }
}

/*
 * Builds strings for ForgotsUseCase values at run time by running a char array and a seed through
 * CharCipher and then through two methods obtained by reflection. label picks a seed for each enum
 * value and passes it to decode, which fills a one-slot output array. decode asks methodName for
 * the names of its two helper methods. The private counters and cipherKey are top-level state
 * shared by every call in this file.
 */
package com.velberen.android.identity.signin.forgots

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import o.CharCipher
import o.MediaBrowserCompat
import java.lang.reflect.Method

private val nameBytes = byteArrayOf()

private const val NAME_BYTES_SEED = 49

private var decodeCounter = 0

private var decodeState = 1

private var labelCounter = 0

private var labelState = 1

private var cipherKey = -168714103972272499L

/**
 * Each known value gets its own seed and its decoded string is interned. Any other value ends in
 * NoWhenBranchMatchedException.
 */
fun ForgotsUseCase.label(): String {
    labelState = (labelCounter + 79) % 128

    return when (this) {
        ForgotsUseCase.NATIVE_ENROLLMENT -> {
            val seed = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode(seed, charArrayOf(), out)
            (out[0] as String).intern()
        }
        ForgotsUseCase.NATIVE_LOGIN -> {
            labelState = (labelCounter + 5) % 128
            // Color.argb(0, 0, 0, 0) packs all-zero channels into 0, so the seed here is 1.
            val seed = Color.argb(0, 0, 0, 0) + 1
            val out = arrayOfNulls<Any>(1)
            decode(seed, charArrayOf(), out)
            (out[0] as String).intern()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// Decodes the given characters and stores the resulting string in out[0].
private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
    val state = CharCipher()
    // The first four decoded characters act as a rolling key: each later character is XORed with
    // the one at index % 4, so index 9 mixes with index 1.
    val decoded = CharCipher.decode(cipherKey xor -0x02815A0CF8937602L, chars, seed)
    state.index = 4
    decodeState = (decodeCounter + 23) % 128
    while (state.index < decoded.size) {
        decodeState = (decodeCounter + 125) % 128
        // keyIndex counts from 0 for the first output character, so index 4 gives 0.
        state.keyIndex = state.index - 4
        val target = state.index
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val keyIndex = state.keyIndex.toLong()
        val key = cipherKey

        // Both helpers are resolved reflectively; failures rethrow their underlying cause.
        val value: Char
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getTrimmedLength("") + 25,
                    (ViewConfiguration.getTapTimeout() shr 16) + 1834,
                    (Color.green(0) + 38002).toChar(),
                    1668763518,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                )
            }
            // The helper takes three longs and returns a Char, which overwrites the character that
            // was just mixed.
            value = (method as Method).invoke(null, mixed, keyIndex, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[target] = value

        try {
            // The loop condition depends on state.index, and in this body only this second helper
            // receives state, so this call is what moves the loop forward.
            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (advance == null) {
                val first = TypedValue.complexToFloat(0)
                val second = TypedValue.complexToFloat(0)
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    (KeyEvent.getMaxKeyCode() shr 16) + 31,
                    first.compareTo(0.0f) + 436,
                    (second.compareTo(0.0f) + 31774).toChar(),
                    -2022676224,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four key characters are left out of the result, so a decoded array of length 4 yields an
    // empty string.
    out[0] = String(decoded, 4, decoded.size - 4)
}

// Builds a short method name from the bytes in nameBytes.
private fun methodName(offsetSeed: Int, lengthSeed: Byte, valueSeed: Short): String {
    val lengthBase = lengthSeed * 3
    val source = nameBytes
    var sourceIndex = 4 - offsetSeed * 4
    var value = valueSeed * 2 + 118
    // With lengthSeed 0, last is 0 and the result holds one byte, so the loop returns on its first
    // pass without reading nameBytes. valueSeed 1 gives the byte 120 and valueSeed 0 gives 118.
    val result = ByteArray(1 - lengthBase)
    val last = 0 - lengthBase
    var index = 0
    if (source == null) {
        value = sourceIndex + -last
        sourceIndex++
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        value += -source[sourceIndex]
        sourceIndex++
    }
}

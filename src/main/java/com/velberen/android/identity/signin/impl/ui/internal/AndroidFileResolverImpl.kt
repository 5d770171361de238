/*
 * Resolves a file name to its location in the app's private file storage and, on any Throwable,
 * reports the failure through the error handler and returns null. The report's tag and message
 * prefix are built at runtime by decodeString, which fills a char buffer using transformChar and
 * advance. Each of those invokes a Method obtained from a one-argument CoroutineDebuggingKt
 * lookup, or, when that yields null, from a longer call whose name argument comes from
 * decodeBytes.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.content.Context
import com.velberen.android.identity.errorhandler.ErrorHandler
import decoder.DecoderState
import java.io.File
import java.lang.reflect.Method
import o.MediaBrowserCompat

private const val keyLength = 94
private val encodedData = byteArrayOf()
private const val seed = 1474948545

class AndroidFileResolverImpl(
    private val context: Context,
    private val errorHandler: ErrorHandler
) : AndroidFileResolver {
    override fun resolveFile(tosFileName: String): File? {
        return try {
            // getFileStreamPath only builds a path under the app's files directory and does not
            // check that the file exists; a name containing a path separator makes it throw, which
            // lands in the catch below.
            context.getFileStreamPath(tosFileName)
        } catch (t: Throwable) {
            // The requested name is appended to the decoded prefix so the report shows which file
            // failed.
            val message = decodeString(15, charArrayOf(), 15, false, 231).intern() + tosFileName
            errorHandler.report(
                decodeString(2, charArrayOf(), 37, false, 237).intern(),
                message = message,
                e = t
            )
            // The Throwable is reported but not rethrown, so callers see only null.
            null
        }
    }
}

// Decodes an obfuscated string literal: shifts each char, transforms it, then optionally rotates and reverses the result.
private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
    // Nothing in this function advances state.index; both loops end only because advance changes
    // it.
    val state = DecoderState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = encoded[state.index]
        chars[state.index] = (offset + state.current.code).toChar()
        val index = state.index
        chars[index] = transformChar(chars[index], seed)
        advance(state)
    }
    // The chars are rotated left by rotation places, which must not exceed length: with length 5
    // and rotation 2, "abcde" becomes "cdeab" as copy[0..1] moves to the end and copy[2..4] to the
    // front.
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Index i takes the char from length - 1 - i, so the first and last chars swap places.
            reversed[state.index] = chars[length - state.index - 1]
            advance(state)
        }
        chars = reversed
    }
    return String(chars)
}

// Moves the decoder state to the next char through a reflectively loaded method.
private fun advance(state: DecoderState) {
    try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(491453738) ?: run {
            val first = encodedData[0]
            MediaBrowserCompat.CoroutineDebuggingKt(
                33, 2064, 20751.toChar(), -108810886, false,
                decodeBytes((first - 1).toByte().toShort(), first, (first - 1).toByte().toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        // Reflective calls wrap failures in InvocationTargetException; rethrowing its cause, when
        // present, surfaces the underlying exception instead.
        throw e.cause ?: e
    }
}

// Transforms a single char with the given key through a reflectively loaded method.
private fun transformChar(c: Char, key: Int): Char {
    try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(492690937) ?: run {
            val nameKey = (encodedData[0] - 1).toByte()
            MediaBrowserCompat.CoroutineDebuggingKt(
                68, 1150, 41096.toChar(), -107704919, false,
                decodeBytes(nameKey.toShort(), nameKey, nameKey.toInt()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        // The char goes in as its Int code along with the key, matching the two Int parameter
        // types used in the lookup, and the result must be a boxed Char or the cast throws.
        return (method as Method).invoke(null, c.code, key) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds a name from encodedData by successive differences.
private fun decodeBytes(lengthKey: Short, start: Byte, offsetKey: Int): String {
    var value = start * 2 + 112
    var position = offsetKey * 3 + 4
    // Length is positive only when lengthKey is zero or negative: lengthKey -2 gives 1 + 6 = 7
    // chars, and a length of 1 returns before any encodedData byte is read.
    val length = 1 - lengthKey * 3
    val out = CharArray(length)
    var i = 0
    while (true) {
        // Masking with 0xff keeps each char in the range 0 to 255 even after value goes negative.
        out[i++] = (value and 0xff).toChar()
        if (i == length) {
            return String(out)
        }
        value -= encodedData[position]
        position++
    }
}

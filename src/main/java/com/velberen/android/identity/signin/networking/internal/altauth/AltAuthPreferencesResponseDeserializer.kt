/*
 * Converts a complete response about alternative-authentication preferences into an
 * AltAuthPreferencesResult. The constructor gives the base ResponseDeserializer a lambda that
 * casts the response to SimpleResponse.Complete and passes it through convertResponse to
 * deserialize. That method parses a successful body with the JSON adapter and maps it with the
 * top-level extension toAltAuthPreferencesResult. A parse exception is logged with a message
 * prefix built at runtime, and an unsuccessful response yields Failure. The log prefix and the
 * enrollment comparison string are built by character decoders that call reflectively resolved
 * methods and share a state object across each step, while file-level counters are rewritten on
 * each mapping and decode.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import java.lang.reflect.Method
import o.MediaBrowserCompat
import runtime.DecoderState
import com.velberen.android.identity.signin.AuthenticationMethod
import protection.MethodCache
import protection.StringCipher

/**
 * The constructor lambda casts every response to SimpleResponse.Complete, so any other
 * SimpleResponse subtype throws ClassCastException before parsing starts.
 */
class AltAuthPreferencesResponseDeserializer(
    logger: IdentityLogger,
    private val adapter: AltAuthPreferencesSuccessResponseJsonAdapter
) : ResponseDeserializer<AltAuthPreferencesResult>({ aSimpleResponse ->
    convertResponse(logger, adapter, aSimpleResponse as SimpleResponse.Complete)
}) {

    companion object {
        private val decodeTable = byteArrayOf(
        )
        private val decodeKey = 119
        /**
         * Passed as the second argument to the per-character transform in decodeChars; nothing in
         * this class assigns it.
         */
        private var cipherSeed = 1474948579

        private fun deserialize(
            logger: IdentityLogger,
            adapter: AltAuthPreferencesSuccessResponseJsonAdapter,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesResult {
            val classLogger = logger.classLogger(AltAuthPreferencesResponseDeserializer::class)
            val body = complete.response.body
            // Only successful responses are parsed; an unsuccessful status returns Failure without
            // reading the body.
            return if (complete.isSuccessful) {
                // Any exception from fromJson, including a failed cast of its result to
                // AltAuthPreferencesResponseBody, is wrapped as Unexpected instead of propagating.
                when (val convert: Result<AltAuthPreferencesResponseBody> = try {
                    Result.Expected(adapter.fromJson(body) as AltAuthPreferencesResponseBody)
                } catch (e: Exception) {
                    Result.Unexpected(e)
                }) {
                    is Result.Expected -> {
                        convert.value.toAltAuthPreferencesResult()
                    }
                    is Result.Unexpected -> {
                        val exception = convert.error
                        // Slot 0 holds the logger, slot 1 the exception, slot 2 the full message
                        // and slot 3 an empty array; only slots 1 and 2 reach the logger.
                        val arrayOfObject = arrayOfNulls<Any>(4)
                        arrayOfObject[0] = classLogger
                        arrayOfObject[1] = exception
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val arrayOfObject1 = arrayOfNulls<Any>(1)
                        // Writes the log message prefix into arrayOfObject1[0]; rotation, length
                        // and offset are computed from platform queries at call time rather than
                        // from fixed literals.
                        decodeChars(
                            rotation = java.lang.Long.signum(elapsedCpuTime) + 6,
                            encoded = charArrayOf(),
                            length = 23 - ImageFormat.getBitsPerPixel(0),
                            reverse = true,
                            offset = 271 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            out = arrayOfObject1
                        )
                        val messagePrefix = (arrayOfObject1[0] as String).intern()
                        // StringBuilder appends the text null when the exception has no localized
                        // message, so the log call still receives a string.
                        arrayOfObject[2] = StringBuilder(messagePrefix).append(exception.localizedMessage).toString()
                        arrayOfObject[3] = arrayOf<Any>()
                        classLogger.error(arrayOfObject[1] as Throwable, arrayOfObject[2])
                        // A body that cannot be parsed is reported as Failure, just like an
                        // unsuccessful response.
                        AltAuthPreferencesResult.Failure
                    }
                }
            } else {
                AltAuthPreferencesResult.Failure
            }
        }

        /**
         * Decodes an encoded character sequence and stores the resulting string in [out] at index 0.
         */
        private fun decodeChars(
            rotation: Int,
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>
        ) {
            // This state object carries the loop index and the current character between this
            // method and the reflectively invoked step methods.
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; the loop ends only because the
            // advance method invoked at the end of each pass moves the index forward.
            while (state.index < length) {
                state.currentChar = encoded[state.index]
                // Each encoded character is first shifted by offset before the transform runs; for
                // example, an offset of 271 turns code 10 into code 281.
                chars[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val c = chars[position]
                val seed = cipherSeed
                val charValue = try {
                    // The transform is first looked up by an id and is resolved from full
                    // descriptors only when that lookup returns null; it is then called statically
                    // with the character code and cipherSeed.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            Gravity.getAbsoluteGravity(0, 0) + 68,
                            1149 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (41096 - Color.blue(0)).toChar(),
                            -107704919,
                            false,
                            decodeBytes(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (transform as Method).invoke(null, c.code, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing
                    // the cause brings back the error the invoked method raised.
                    throw e.cause ?: e
                }
                // The shifted character is overwritten in place by the transformed one.
                chars[position] = charValue
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            33 - (KeyEvent.getMaxKeyCode() shr 16),
                            2063 - ImageFormat.getBitsPerPixel(0),
                            (20752 - java.lang.Long.signum(elapsedRealtime)).toChar(),
                            -108810886,
                            false,
                            decodeBytes(b.toInt(), b1.toShort(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, abcde
            // becomes cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses the rotated characters. As in the first loop, state.index moves only
            // through the reflectively invoked advance method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - (ViewConfiguration.getTapTimeout() shr 16),
                                java.lang.Long.signum(zoomControlsTimeout) + 2063,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeBytes(b.toInt(), b1.toShort(), (b1 - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The caller reads the decoded string from out[0].
            out[0] = String(chars)
        }

        /**
         * Builds a short name from [decodeTable]; each byte is read as an unsigned character.
         */
        private fun decodeBytes(start: Int, first: Short, count: Short): String {
            val table = decodeTable
            // tableIndex is incremented before each table read, so with start 0 the first entry
            // read is at index 4.
            var tableIndex = 3 - start * 2
            // The first output byte is 112 plus twice first; each later byte is the previous value
            // minus the next table entry, truncated to 8 bits when stored.
            var value = first * 2 + 112
            // A count of 0 gives a one-byte result that returns before any table read; a count of
            // 1 gives five bytes.
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                value = -tableIndex + length
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                position++
                tableIndex++
                if (position == length) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extended code points.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table[tableIndex] + value
            }
        }

        /**
         * This is the entry point used by the constructor lambda; it only delegates to
         * deserialize.
         */
        private fun convertResponse(
            logger: IdentityLogger,
            adapter: AltAuthPreferencesSuccessResponseJsonAdapter,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesResult {
            return deserialize(logger, adapter, complete)
        }
    }
}

/**
 * Starts at zero and is set by resetCipherKey during the initialized block; every decode call
 * mixes it in twice.
 */
private var cipherKey: Long = 0L
private val methodNameBytes: ByteArray = byteArrayOf()
private val methodNameSeed = 20

// Branch counters; the checks made on them never fire in practice
private var decodeCounter = 0
private var decodeStep = 1
private var resultCounter = 0
private var branchCounter = 1

/**
 * Runs once while this file's top-level properties are initialised, which sets cipherKey before
 * any decode. With branchCounter at 1 the sum is 28, so resultCounter becomes 28 and the even
 * check passes.
 */
private val initialized: Unit = run {
    resetCipherKey()
    KeyEvent.getDeadChar(0, 0)
    val i = branchCounter + 27
    resultCounter = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
}

/**
 * Builds a Success from the label's AuthenticationMethod and the enrollment list. The list
 * supplies the SureSwipe and TouchID identifiers plus a flag saying whether the SureSwipe identity
 * string equals a decoded string. When several enrollments share a type, the last one wins; an
 * empty list leaves both identifiers null and the flag false.
 */
fun AltAuthPreferencesResponseBody.toAltAuthPreferencesResult(): AltAuthPreferencesResult {
    val method = AuthenticationMethod.fromValue(label())
    var sureSwipeValueMatches = false
    var touchIdIdentifier: String? = null
    var sureSwipeIdentifier: String? = null
    if (enrollments().isNotEmpty()) {
        val i1 = resultCounter + 9
        branchCounter = i1 % 128
        for (enrollment in enrollments()) {
            val type = enrollment.identifierValue
            // An enrollment's type is taken by comparing identifierValue against each method's
            // value string; enrollments of any other type are ignored.
            if (type == AuthenticationMethod.SURE_SWIPE.value) {
                val i3 = branchCounter + 101
                resultCounter = i3 % 128
                sureSwipeIdentifier = enrollment.nameValue
                val value = enrollment.identityString()
                val decoded = arrayOfNulls<Any>(1)
                decode(KeyEvent.keyCodeFromString(""), charArrayOf(), decoded)
                // Kotlin == on strings compares content, so interning the decoded string does not
                // change the result.
                sureSwipeValueMatches = value == (decoded[0] as String).intern()
                if (i3 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // continue skips the TouchID check for an enrollment already handled as SureSwipe.
                continue
            }
            if (type == AuthenticationMethod.TOUCH_ID.value) {
                touchIdIdentifier = enrollment.nameValue
            }
        }
    }
    // The arguments go in this order: method, SureSwipe identifier, TouchID identifier, then the
    // match flag.
    val success = AltAuthPreferencesResult.Success(method, sureSwipeIdentifier, touchIdIdentifier, sureSwipeValueMatches)
    val i1 = branchCounter + 57
    resultCounter = i1 % 128
    if (i1 % 2 != 0) {
        throw NullPointerException()
    }
    return success
}

/**
 * Decodes chars into out[0]. The permuted buffer's first four characters act as a repeating key,
 * XORed into each later character before the reflective char method transforms it, and the output
 * drops those four.
 */
private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
    val state = StringCipher()
    // permute receives cipherKey XORed with a fixed mask, along with the seed; its result must
    // hold at least four characters for the final String constructor.
    val buffer = StringCipher.permute(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), chars, seed)
    // Decoding starts at index 4 because indexes 0 to 3 are the key characters read through index
    // % 4.
    state.index = 4
    while (state.index < buffer.size) {
        val i2 = decodeStep + 29
        decodeCounter = i2 % 128
        // offset is the position within the output; for example, index 6 gives offset 2. It is
        // passed to the char method together with the XORed value and cipherKey.
        state.offset = state.index - 4
        val position = state.index
        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = cipherKey
        try {
            // As in decodeChars, a lookup by id returns a cached method, and full resolution
            // happens only when that lookup is null.
            var charMethod = MethodCache.get(-2017583314)
            if (charMethod == null) {
                charMethod = MethodCache.resolve(
                    25 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1834,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 38003).toChar(),
                    1668763518,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            buffer[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
            // The step method receives the state twice and is the only thing that advances
            // state.index, so the while loop terminates only through it.
            var stepMethod = MethodCache.get(1673083216)
            if (stepMethod == null) {
                stepMethod = MethodCache.resolve(
                    30 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 436,
                    (31774 - Color.red(0)).toChar(),
                    -2022676224,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (stepMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i5 = decodeCounter + 93
        decodeStep = i5 % 128
    }
    // The four key characters are excluded from the decoded string.
    out[0] = String(buffer, 4, buffer.size - 4)
}

/**
 * Must run before any decode, because decode reads cipherKey both for permute and for each
 * character.
 */
private fun resetCipherKey() {
    cipherKey = 5807935565507483518L
}

/**
 * Builds a string of 4*b+1 bytes. The first byte is 120 minus twice s1, and each later byte
 * subtracts the next source byte, starting at index 3*s+4. With b of 0, one byte is written and
 * the source is never read.
 */
private fun methodName(b: Byte, s: Short, s1: Short): String {
    val source: ByteArray? = methodNameBytes
    val length = b * 4 + 1
    var sourceIndex = s * 3 + 4
    var current = 120 - s1 * 2
    val result = ByteArray(length)
    var resultIndex = 0
    if (source == null) {
        val next = sourceIndex + 1
        current = -sourceIndex + length
        sourceIndex = next
    }
    while (true) {
        val next = resultIndex + 1
        result[resultIndex] = current.toByte()
        if (next == length) {
            // each byte becomes the char with the same low 8 bits
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source!![sourceIndex]
        sourceIndex++
        resultIndex = next
        // The difference is stored through toByte, so values outside the byte range wrap to their
        // low 8 bits.
        current = -delta + current
    }
}

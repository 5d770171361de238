/*
 * Maps a completed toggle response to a SecurityCenterToggleResult: Success on a successful
 * status, ApiError when the body parses as an API error, and otherwise UnknownError after a report
 * to the ErrorHandler. The report text is the class name followed by a string built at runtime by
 * decryptString. decryptString walks its input one char at a time, calling three methods looked up
 * through MethodCache, and passes one CipherState to the first three calls. methodName builds the
 * names used in those lookups from nameBytes.
 */
package com.velberen.android.identity.securitycenter.networking.api.toggle

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.isEApiError
import com.velberen.android.identity.networking.internal.toEApiError
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

internal class SecurityCenterToggleResponseDeserializer(errorHandler: ErrorHandler) :
    ResponseDeserializer<SecurityCenterToggleResult>({ complete: SimpleResponse.Complete ->
        val message = complete.response.body
        /**
         * Success is checked first, so a successful response is never parsed for an API error.
         */
        if (complete.isSuccessful) {
            SecurityCenterToggleResult.Success
        } else if (complete.response.isEApiError()) {
            val apiError = complete.response.toEApiError()
            isEnabled()
            SecurityCenterToggleResult.Failure.ApiError(apiError)
        } else {
            errorHandler.report(
                StringBuilder().append(SecurityCenterToggleResponseDeserializer::class.java)
                    .append(
                        decryptString(
                            ExpandableListView.getPackedPositionGroup(0L),
                            charArrayOf(),
                            Color.green(0).toChar(),
                            charArrayOf(),
                            charArrayOf()
                        ).intern()
                    )
                    .toString()
            )
            // The raw body becomes the Throwable message and is null when the body is null.
            SecurityCenterToggleResult.Failure.UnknownError(Throwable(message))
        }
    }) {

    companion object {
        /**
         * Source for methodName, which reads it from a computed start position onward.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * These three constants are each XORed with KEY_MASK, and the results are folded into
         * every output char of decryptString.
         */
        private const val LONG_KEY = -2211835783358727520L
        private const val INT_KEY = -412632416
        private const val CHAR_KEY = '\uc5e0'
        private val KEY_MASK = 0xe14dfb12e767baa0uL.toLong()

        // Decodes an encrypted string, resolving the cipher steps reflectively.
        private fun decryptString(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            key: CharArray
        ): String {
            // The loop is driven by state.index, which the reflective calls also receive, so they
            // share the loop position.
            val state = CipherState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            // Working on copies leaves the caller's arrays unchanged when the loop rewrites key
            // and table slots.
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // This needs key to have at least one char, and the next line needs table to have at
            // least three, or an ArrayIndexOutOfBoundsException follows.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val first: Int
                val second: Int
                try {
                    // The cached Method is tried first, and resolve runs only when the cache
                    // returns null.
                    var firstMethod: Any? = MethodCache.cached(-753666793)
                    if (firstMethod == null) {
                        firstMethod = MethodCache.resolve(
                            16 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 2247,
                            (TextUtils.lastIndexOf("", '0') + 59294).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // first is later used as an index into tableCopy, so it must fall inside its
                    // bounds.
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod: Any? = MethodCache.cached(-1634654498)
                    if (secondMethod == null) {
                        secondMethod = MethodCache.resolve(
                            15 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            645 - AndroidCharacter.getMirror('0').code,
                            (Gravity.getAbsoluteGravity(0, 0) + 54782).toChar(),
                            2052617870,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // second indexes both keyCopy and tableCopy below.
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                // The key slot cycles through the first four chars; for example, index 5 uses slot
                // 5 % 4 = 1.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method: Any? = MethodCache.cached(2027879510)
                    if (method == null) {
                        val count = 19 - TextUtils.indexOf("", "", 0)
                        val base = 801 - KeyEvent.normalizeMetaState(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val sign = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        method = MethodCache.resolve(
                            count,
                            base,
                            sign,
                            -1676170234,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // For example, a key char with code 2 gives 2 * 32718 = 65436, which still fits in
                // an Int.
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixed: Char
                try {
                    var method: Any? = MethodCache.cached(-1971348590)
                    if (method == null) {
                        val count = 43 - (Process.myTid() shr 22)
                        val base = 1259 - View.resolveSizeAndState(0, 0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val marker = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 16854).toChar()
                        method = MethodCache.resolve(
                            count,
                            base,
                            marker,
                            1857473474,
                            false,
                            methodName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mixed = (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back means later iterations see the updated table slot and key slot.
                tableCopy[second] = mixed
                keyCopy[second] = state.output
                val position = state.index
                val inputChar = input[state.index]
                // XORing the Long values and then calling toInt().toChar() keeps only the low 16
                // bits, so every output char stays a valid Char.
                output[position] = (keyCopy[second].code.toLong() xor inputChar.code.toLong()
                        xor (LONG_KEY xor KEY_MASK)
                        xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced only after this iteration's output has been written.
                state.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively resolved method from the seed bytes.
        private fun methodName(first: Int, second: Int, count: Short): String {
            // The first output byte is second + 67; with second = 1, that is 68.
            var value = second + 67
            // With first = 0, reading starts at nameBytes[4]; with first = 1, it starts at
            // nameBytes[1].
            var position = 4 - first * 3
            // count = 0 gives a length of 1, count = 1 gives -1, and a negative length makes the
            // ByteArray constructor throw NegativeArraySizeException.
            val length = 1 - count * 2
            val source = nameBytes
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is a running sum, so nameBytes must hold length - 1 bytes from
                // the start position.
                val b = source[position]
                position++
                value += b
                index = next
            }
        }
    }
}

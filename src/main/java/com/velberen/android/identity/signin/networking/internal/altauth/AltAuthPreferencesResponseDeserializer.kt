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
        private var cipherSeed = 1474948579

        private fun deserialize(
            logger: IdentityLogger,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesResult {
            val classLogger = logger.classLogger(AltAuthPreferencesResponseDeserializer::class)
            val body = complete.response.body
            return if (complete.isSuccessful) {
                when (val convert = Result.runCatching {
                    AltAuthPreferencesSuccessResponseJsonAdapter.fromJson(body!!)
                }) {
                    is Result.Expected -> {
                        convert.value.toResult()
                    }
                    is Result.Unexpected -> {
                        val exception = convert.exception
                        val arrayOfObject = arrayOfNulls<Any>(4)
                        arrayOfObject[0] = classLogger
                        arrayOfObject[1] = exception
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val arrayOfObject1 = arrayOfNulls<Any>(1)
                        decodeChars(
                            rotation = java.lang.Long.signum(elapsedCpuTime) + 6,
                            encoded = charArrayOf(),
                            length = 23 - ImageFormat.getBitsPerPixel(0),
                            reverse = true,
                            offset = 271 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            out = arrayOfObject1
                        )
                        val messagePrefix = (arrayOfObject1[0] as String).intern()
                        arrayOfObject[2] = StringBuilder(messagePrefix).append(exception.localizedMessage).toString()
                        arrayOfObject[3] = arrayOf<Any>()
                        ClassLogger.logThrowable(arrayOfObject, -688318966, 688318971, System.identityHashCode(classLogger))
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
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = encoded[state.index]
                chars[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val c = chars[position]
                val seed = cipherSeed
                val charValue = try {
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
                    throw e.cause ?: e
                }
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
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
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
            out[0] = String(chars)
        }

        /**
         * Builds a short name from [decodeTable]; each byte is read as an unsigned character.
         */
        private fun decodeBytes(start: Int, first: Short, count: Short): String {
            val table = decodeTable
            var tableIndex = 3 - start * 2
            var value = first * 2 + 112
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
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table[tableIndex] + value
            }
        }

        private fun convertResponse(
            logger: IdentityLogger,
            adapter: AltAuthPreferencesSuccessResponseJsonAdapter,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesResult {
            return deserialize(logger, complete)
        }
    }
}

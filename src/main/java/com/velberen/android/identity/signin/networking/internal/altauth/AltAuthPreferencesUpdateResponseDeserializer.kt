/*
 * Turns a finished alt-auth preferences update response into a Success or Failure result and logs
 * along the way. The base ResponseDeserializer gets a function object built from the logger, and
 * that object calls decodeResult, which hands off to logResult. logResult logs the response code,
 * then chooses the result from isSuccessful alone, logging an error on failure. Both log messages
 * come from decodeString. decodeString passes each input char through methods fetched reflectively
 * by numeric id, and buildName supplies one method name.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Deserializes the response of an Alt Auth Preferences update request.
 */
class AltAuthPreferencesUpdateResponseDeserializer(logger: IdentityLogger) :
    ResponseDeserializer<AltAuthPreferencesUpdateResult>(
        AltAuthPreferencesUpdateResponseDeserializerLambda0(logger)
    ) {
    companion object {
        /**
         * Fixed key that is XORed with a second constant before it is applied to every decoded
         * value, so changing either constant changes all log messages.
         */
        private const val DECODE_KEY = -4791991227067388245L
        /**
         * Deltas that buildName adds to its running byte, read from index 4 - 3*base onward and
         * only when more than one byte is built.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * JvmStatic lets the lambda class call this as a static method, and it only forwards to
         * logResult.
         */
        @JvmStatic
        fun decodeResult(
            logger: IdentityLogger,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesUpdateResult = logResult(logger, complete)

        private fun logResult(
            logger: IdentityLogger,
            complete: SimpleResponse.Complete
        ): AltAuthPreferencesUpdateResult {
            // Logger tagged with this deserializer's class, so both messages below are attributed
            // to it.
            val classLogger = logger.classLogger(AltAuthPreferencesUpdateResponseDeserializer::class)
            // Thread priority ranges from -20 to 19, so adding 20 gives 0..39 and shifting right
            // by 6 gives 0, making the key 27883; the response code is the log argument.
            classLogger.debug(
                decodeString((Process.getThreadPriority(0) + 20 shr 6) + 27883, charArrayOf()).intern(),
                complete.response.code
            )
            // Only isSuccessful decides the outcome, and the response body is not read here.
            if (complete.isSuccessful) {
                return AltAuthPreferencesUpdateResult.Success
            }
            classLogger.error(
                decodeString(MotionEvent.axisFromString("") + 15938, charArrayOf()).intern()
            )
            return AltAuthPreferencesUpdateResult.Failure
        }

        // Decodes an encoded string; the reflective advance call moves state.a to the next index.
        private fun decodeString(key: Int, chars: CharArray): String {
            // A new state object per call keeps progress local to this decode, and the caller's
            // key seeds it.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = chars.size
            val values = LongArray(length)
            state.a = 0
            // Nothing in this loop body changes the index except the second reflected call, so the
            // loop's exit depends on that call.
            while (state.a < chars.size) {
                val index = state.a
                val c = chars[state.a]
                val decoded = try {
                    // The cached lookup by id comes first, and only on a miss is the method
                    // resolved from a full descriptor taking an int and two objects.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        // complexToFraction of 0 is 0, so the sign term is 0 and the second
                        // argument is 283, and Color.alpha(0) is 0, making the first argument 37.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.alpha(0) + 37,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 283,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so that the invoked method's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this value survive the later toInt().toChar()
                // conversion.
                values[index] = decoded xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            660 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.indexOf("", "", 0, 0) + 23601).toChar(),
                            -930504990,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and turns the stored values into chars, again
            // relying on the reflected call to move forward.
            val result = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                result[state.a] = values[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21
                        val second = (Process.myTid() shr 22) + 660
                        val cpuTime = Process.getElapsedCpuTime()
                        // With a positive elapsed CPU time, this gives 23601, the same char as the
                        // first pass's fallback descriptor.
                        val third = (23602 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            third,
                            -930504990,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of the reflectively looked-up method from NAME_BYTES.
        private fun buildName(base: Byte, offset: Int, count: Int): String {
            // With base, offset and count all 0, index starts at 3, value at 100 and size at 1, so
            // the loop writes the single byte 100 and returns without reading NAME_BYTES.
            var index = 3 - base * 3
            var value = 100 - offset * 3
            val source = NAME_BYTES
            val size = count * 3 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps negative bytes to chars 128..255 instead of
                    // sign-extended values.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each output byte is the previous byte plus the next delta.
                value += source[index]
                pos = next
            }
        }
    }
}

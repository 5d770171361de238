/*
 * Supplies an analytics handler that forwards every IdentityAnalyticsHandler call to a chain built
 * from the given handler and scope, with a PrefixIdentityAnalyticInterceptor added. The prefix
 * comes from eventPrefix, which runs each time an instance is constructed. eventPrefix calls
 * decode, which makes two passes over its input chars through reflective calls that share one
 * state object. buildName supplies lookup names for those calls when a first lookup returns null.
 */
package com.velberen.android.identity.silentmobileauth.analytics

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * [IdentityAnalyticsHandler] with a prefix interceptor added to the handler chain.
 */
internal class SilentMobileAuthAnalyticsHandler(
    scope: CoroutineScope,
    handler: IdentityAnalyticsHandler
) : IdentityAnalyticsHandler by handler.toInterceptorBuilder(scope)
        .addInterceptor(
            PrefixIdentityAnalyticInterceptor(
                prefix = eventPrefix()
            )
        )
        .build() {

    private companion object {
        /**
         * Read only by buildName; when it is null, buildName advances its start position and value
         * by one step before looping.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val decodeKey = -7654405461476432082L

        private fun eventPrefix(): String {
            // One-slot array used as an out parameter: decode stores its String in out[0].
            val out = arrayOfNulls<Any>(1)
            decode(KeyEvent.keyCodeFromString("") + 14923, charArrayOf(), out)
            // The cast throws if decode stored anything other than a String; intern returns the
            // canonical pooled instance.
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The loop index and seed live on this object rather than in locals, and it is passed
            // as both object arguments to every invoked method.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = chars.size
            // One Long per input char, filled in the first pass and turned into chars in the
            // second.
            val values = LongArray(length)
            state.a = 0
            while (state.a < chars.size) {
                val index = state.a
                val c = chars[state.a]
                val decoded: Long
                try {
                    // A lookup by id is tried first; only if it returns null is the longer
                    // overload called to obtain the Method.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.indexOf("", '0', 0, 0) + 284,
                            Color.green(0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    // Static invoke (null receiver) with the char code; a result that is not a
                    // Long throws ClassCastException inside this try.
                    decoded = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception; a throwable without a
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }
                // XOR of the two constants gives one fixed mask applied to every value.
                values[index] = decoded xor (decodeKey xor 0x63ac783c8156cb00L)
                try {
                    // Second call per char takes only state, and its result is discarded.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "") + 21,
                            660 - View.resolveSizeAndState(0, 0, 0),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 23601).toChar(),
                            -930504990,
                            false,
                            buildName(zero.toShort(), zero, zero),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Sized to the input, so the output has exactly one char per input char.
            val result = CharArray(length)
            // Reset so the second pass starts from index 0.
            state.a = 0
            while (state.a < chars.size) {
                // toInt keeps the low 32 bits and toChar the low 16 of those.
                result[state.a] = values[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (Process.getThreadPriority(0) + 20 shr 6) + 21,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 660,
                            (23601 - TextUtils.indexOf("", "", 0)).toChar(),
                            -930504990,
                            false,
                            buildName(zero.toShort(), zero, zero),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a reflection lookup name from the encoded name bytes.
        private fun buildName(start: Short, size: Byte, offset: Byte): String {
            // Running sum: each later byte is the previous value plus the next source byte,
            // truncated by toByte.
            var value = start * 3 + 100
            // last is the index of the final byte, so the result holds last + 1 bytes.
            val last = size * 4
            val source = nameBytes
            var position = 4 - offset * 3
            val bytes = ByteArray(last + 1)
            var count: Int
            if (source == null) {
                val previous = position
                position++
                value += previous
                count = 0
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = value.toByte()
                // With size 0, last is 0, so the first byte is returned before source is read.
                if (count == last) {
                    // ISO-8859-1 maps each byte to one char, so the length equals last + 1.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Throws NullPointerException if nameBytes is null and more than one byte is
                // needed.
                val next = source!![position]
                count++
                position++
                value = next + value
            }
        }
    }
}

/*
 * Hands every tracked analytic to a delegate that was assembled once, at construction, from the
 * given handler, scope and repository. The prefix text for the first interceptor comes from a
 * companion routine that rebuilds a string character by character. That routine walks a keystream
 * and rewrites each character through a method fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt. A second fetched method then advances a shared
 * CipherState, and the lookup names for both methods come from a step table.
 */
package com.velberen.android.identity.apptoapp.security

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import decoding.CipherState
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * This is an [IdentityAnalyticsHandler] that passes analytics to its composed
 * [IdentityAnalyticsHandler] through a prefix interceptor and an interceptor built from
 * the [AppToAppPayloadIdRepo].
 */
internal class AppToAppAnalyticsHandler(
    scope: CoroutineScope,
    handler: IdentityAnalyticsHandler,
    repo: AppToAppPayloadIdRepo,
) : IdentityAnalyticsHandler {

    /**
     * This is built eagerly when the handler is created, so decode runs once per instance and its
     * result is interned. The prefix interceptor is added before the repository interceptor.
     */
    private val delegate: InterceptorIdentityAnalyticsHandler =
        handler.toInterceptorBuilder(scope)
            .addInterceptor(PrefixIdentityAnalyticInterceptor(decode(Color.alpha(0), charArrayOf()).intern()))
            .addInterceptor(appToAppAnalyticsInterceptor(repo))
            .build()

    /**
     * The analytic is forwarded unchanged, and only the interceptors inside the delegate act on
     * it.
     */
    override fun track(analytic: IdentityAnalytic) {
        delegate.track(analytic)
    }

    companion object {
        /**
         * This is the step table for methodName. Each entry read is added to the running byte
         * value.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * KEY is passed as a mix argument for every character, and when xored with a fixed mask it
         * also seeds the keystream.
         */
        private const val KEY = -7314482317287942466L

        // Decodes an encoded string literal; the first four chars of the keystream seed the rest.
        private fun decode(seed: Int, encoded: CharArray): String {
            // CipherState carries the loop position in index and the offset handed to the mix
            // method.
            val state = CipherState()
            val chars = CipherState.keystream(KEY xor 0xfd7ea5f3076c89feuL.toLong(), encoded, seed)
            // Starting at 4 leaves the first four characters untouched, and they are later dropped
            // from the result.
            state.index = 4
            while (state.index < chars.size) {
                // The offset counts from zero over the characters after the first four, so index 6
                // gives offset 2.
                state.offset = state.index - 4
                val position = state.index
                // Each character is xored with one of the first four, cycling by position mod 4.
                // For example, position 9 pairs with chars[1].
                val mixArgs = arrayOf<Any>(
                    (chars[position].code xor chars[position % 4].code).toLong(),
                    state.offset.toLong(),
                    KEY,
                )
                val mixed: Char
                try {
                    // The method is fetched by a key, and if that returns null it is fetched again
                    // with extra arguments, including a name from methodName and a signature of
                    // three longs.
                    val mix = (MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777191 - Color.rgb(0, 0, 0),
                            View.MeasureSpec.getMode(0) + 1834,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                            ),
                        )) as Method
                    // This is a static call, and its returned character replaces the one at this
                    // position.
                    mixed = mix.invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                chars[position] = mixed
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // call advances it.
                    val advance = (MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val length = PointF.length(0.0f, 0.0f)
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0', 0) + 32,
                                436 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (31774 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                -2022676224,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }) as Method
                    // The same CipherState instance is passed as both arguments.
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The keystream output must hold at least four characters, because the first four are
            // seed material and are excluded.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from NAME_BYTES.
        private fun methodName(count: Byte, start: Short, base: Short): String {
            // The index starts at 4 - start*4 and last is count*4. With count 0, as in both calls
            // here, the loop returns on its first pass without reading NAME_BYTES.
            var index = 4 - start * 4
            val last = count * 4
            var value = 120 - base * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                // Each byte is the starting value plus all steps read so far.
                out[position] = value.toByte()
                if (position == last) {
                    // Masking to 0..255 keeps bytes above 127 from becoming negative character
                    // codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // This read comes after the exit check, so the table needs count*4 entries from
                // the start index.
                val step = NAME_BYTES[index]
                position++
                index++
                value += step
            }
        }
    }
}

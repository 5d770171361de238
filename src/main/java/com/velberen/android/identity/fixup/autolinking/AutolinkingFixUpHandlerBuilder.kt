/*
 * Collects the dependencies for an autolinking fix-up handler through chained setters. In build,
 * it checks that each required one has been set, wraps them all in an AutolinkingParams, passes
 * that to AutolinkingGraphImpl and returns the graph's fixUpHandler. Setters may be called in any
 * order and any number of times, and the last value wins. Every field except keepAlive starts null
 * and makes build throw IllegalStateException if still unset. Error text is assembled at run time
 * by the companion's decrypt helper, which rebuilds each character through methods fetched
 * reflectively via MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.android.identity.fixup.autolinking

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import cipher.CipherState
import o.MediaBrowserCompat

internal class AutolinkingFixUpHandlerBuilder {

    private var context: Context? = null
    /**
     * This is the only dependency with a default, so build never fails on it, and callers that
     * skip setKeepAlive get a NoOpKeepAlive.
     */
    private var keepAlive: KeepAlive = NoOpKeepAlive()
    private var networkStack: NetworkStack? = null
    private var label: String? = null
    private var graph: FixupWebViewBaseGraph? = null
    private var tag: String? = null
    /**
     * The suspend function is only stored and handed on by build, which never calls it.
     */
    private var analyticsProvider: (suspend () -> OneTagAnalytics)? = null

    /**
     * Each setter returns this same builder via apply so calls can be chained, and a repeated call
     * overwrites the earlier value.
     */
    fun setKeepAlive(keepAlive: KeepAlive): AutolinkingFixUpHandlerBuilder =
        apply { this.keepAlive = keepAlive }

    fun setAnalyticsProvider(analyticsProvider: suspend () -> OneTagAnalytics): AutolinkingFixUpHandlerBuilder =
        apply { this.analyticsProvider = analyticsProvider }

    fun setLabel(label: String): AutolinkingFixUpHandlerBuilder =
        apply { this.label = label }

    fun setContext(context: Context): AutolinkingFixUpHandlerBuilder =
        apply { this.context = context }

    fun setGraph(graph: FixupWebViewBaseGraph): AutolinkingFixUpHandlerBuilder =
        apply { this.graph = graph }

    fun setNetworkStack(networkStack: NetworkStack): AutolinkingFixUpHandlerBuilder =
        apply { this.networkStack = networkStack }

    fun setTag(tag: String): AutolinkingFixUpHandlerBuilder = apply { this.tag = tag }

    /**
     * Fields are checked in a fixed order: context, network stack, label, graph, tag, analytics
     * provider. The first unset one throws, so the exception reflects only that field even when
     * several are missing.
     */
    fun build(): FixUpHandler {
        // Copying each property into a local lets the elvis result be used as non-null, which a
        // mutable property could not be after the check.
        val ctx = context
            ?: missingParameter(decrypt(AndroidCharacter.getMirror('0').code - 48, charArrayOf()).intern())
        val ka = keepAlive
        val ns = networkStack
            ?: missingParameter(decrypt(android.os.Process.getGidForName("") + 1, charArrayOf()).intern())
        val lbl = label
            ?: missingParameter(decrypt(Color.green(0), charArrayOf()).intern())
        val g = graph
            ?: missingParameter(decrypt(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf()).intern())
        val tg = tag
            ?: missingParameter(decrypt(View.combineMeasuredStates(0, 0), charArrayOf()).intern())
        val ap = analyticsProvider
            ?: missingParameter(decrypt(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf()).intern())
        // A new AutolinkingGraphImpl is constructed on every build call, and the returned value is
        // that graph's fixUpHandler property.
        return AutolinkingGraphImpl(
            AutolinkingParams(
                ctx,
                ka,
                ns,
                lbl,
                g,
                tg,
                ap
            )
        ).fixUpHandler
    }

    private companion object {
        /**
         * This key is used twice per decode: XORed with a second constant for CipherState.prepare,
         * and passed as the third argument to the per-character method.
         */
        private const val STRING_KEY = 1315882947670788822L
        private val nameBytes = byteArrayOf()

        // Throws for a required builder value that was never set.
        private fun missingParameter(name: String): Nothing {
            val prefix = decrypt(android.os.Process.myPid() shr 22, charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(name)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // This is 1 minus the sign of elapsedRealtimeNanos: a positive clock gives 0, zero
            // gives 1 and a negative value gives 2.
            val suffixOffset = 1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            // The message is the decoded prefix, then name, then the decoded suffix.
            val message = builder.append(decrypt(suffixOffset, charArrayOf()).intern()).toString()
            throw IllegalStateException(message)
        }

        // Decodes an obfuscated string constant.
        private fun decrypt(offset: Int, encoded: CharArray): String {
            val state = CipherState()
            // The first four chars that prepare returns act as a header that is mixed into every
            // later char and excluded from the result.
            val chars = CipherState.prepare(STRING_KEY xor -0x2815a0cf8937602L, encoded, offset)
            state.index = 4
            // Each char from index 4 on is XORed with header char index % 4, then passed with its
            // distance past the header and the key to a reflected method. The Char it returns
            // replaces the original in place.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val key = STRING_KEY
                val charValue: Char
                try {
                    // The method is fetched by a numeric id first. Only when that yields null is
                    // it looked up with full descriptors, including three long parameter types
                    // matching the invoke below.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 25,
                            1834 - ExpandableListView.getPackedPositionType(0L),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeName(0, 0, -1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    charValue = (method as Method).invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the exception the reflected method raised
                    // rather than the reflection wrapper around it.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    // The loop never increments state.index itself, so advancing to the next
                    // character depends on this second reflected call, which receives the cipher
                    // state as both arguments.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777185 - Color.rgb(0, 0, 0),
                            436 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (31774 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            -2022676224,
                            false,
                            decodeName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Dropping the four header chars makes the result chars.size - 4 long.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective lookup name from the byte table.
        private fun decodeName(s: Int, s1: Int, s2: Int): String {
            // This writes length = 1 - 4 * s bytes. The first byte is the starting value, and each
            // later byte adds the next table entry to the running value. ISO-8859-1 maps each byte
            // to one char.
            var value = 120 - s1 * 2
            val table = nameBytes
            var index = s2 + 4
            val length = 1 - s * 4
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table[index]
                pos = next
            }
        }
    }
}

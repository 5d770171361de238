/*
 * Checks whether an entire string matches one regular expression and exposes that check as a
 * (String) -> Boolean function. The expression's source is not a literal. On first use, the
 * companion builds it from a character array by calling reflectively obtained helper methods,
 * XORing each returned value with a fixed key and keeping the low 16 bits as a character. It then
 * compiles the result to a Pattern. Because the work is lazy, the reflective decoding runs when
 * the first string is checked, not when the validator is constructed.
 */
package com.velberen.android.identity.signin.impl.ui.validators

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Instances can be passed anywhere a (String) -> Boolean is expected, and each instance holds its
 * own lazily built Pattern.
 */
class EmailAddressValidator : (String) -> Boolean {

    /**
     * PUBLICATION mode lets several threads run compilePattern at the same time, and the first
     * finished value is the one kept, so decoding may run more than once.
     */
    private val patternLazy by lazy(LazyThreadSafetyMode.PUBLICATION) { compilePattern() }
    private val pattern get() = patternLazy

    override fun invoke(email: String): Boolean {
        return validate(email = email)
    }

    private fun validate(email: String): Boolean {
        // Each call creates a fresh Matcher, so no matcher state is shared between calls.
        // matches() succeeds only when the whole input matches, not just a substring.
        return pattern.matcher(email).matches()
    }

    companion object {
        private const val DECODE_KEY = -6462907144286622615L

        private val nameTable = byteArrayOf()

        @JvmStatic
        fun compilePattern(): Pattern = decodePattern()

        private fun decodePattern(): Pattern {
            val out = arrayOfNulls<Any>(1)
            decode(19121 - Color.green(0), charArrayOf(), out)
            // out[0] is filled only as the last step of decode, so the cast relies on decode
            // finishing without throwing. intern() returns the pooled copy of the string.
            return Pattern.compile((out[0] as String).intern())
        }

        // Decodes the given characters into out[0]; the helper methods are resolved through MediaBrowserCompat.
        private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            // The same state object is passed as both object arguments to every helper call, and
            // the loop condition below reads its field a.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = chars.size
            val values = LongArray(length)
            state.a = 0
            while (state.a < chars.size) {
                // The slot is captured before the helper calls, so the value lands at the index
                // read at the start of this pass even if the calls change state.
                val index = state.a
                val c = chars[state.a]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // When the cached lookup returns null, the seven-argument overload is used
                    // instead; its parameter types (int, Object, Object) match the args array
                    // built above.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            38 - globalActionKeyTimeout.compareTo(0L),
                            283 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (Process.getGidForName("") + 1).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the helper, and rethrowing the cause
                    // lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The helper's long result is XORed with the combination of DECODE_KEY and the
                // constant, and that product forms the decoded value for this character.
                values[index] = value xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val nameSeed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            22 - elapsedRealtimeNanos.compareTo(0L),
                            660 - View.combineMeasuredStates(0, 0),
                            (23601 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -930504990,
                            false,
                            methodName(nameSeed.toInt(), nameSeed, nameSeed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass converts the decoded longs into characters after every value has been
            // produced.
            val result = CharArray(length)
            // This method only ever sets state.a to 0, so any advance toward chars.size comes from
            // the helper calls in the loop body.
            state.a = 0
            while (state.a < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                result[state.a] = values[state.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameSeed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            packedPositionForChild.compareTo(0L) + 22,
                            TextUtils.indexOf("", '0', 0, 0) + 661,
                            (Color.argb(0, 0, 0, 0) + 23601).toChar(),
                            -930504990,
                            false,
                            methodName(nameSeed.toInt(), nameSeed, nameSeed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a helper method name from nameTable.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun methodName(seed: Int, offset: Byte, start: Short): String {
            // The name is always an odd number of bytes long; for example, seed 1 gives 1 * 2 + 1
            // = 3 bytes.
            val length = seed * 2 + 1
            val table = nameTable
            var index = 4 - offset * 3
            var value = start * 3 + 100
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                var next = index
                next++
                pos = 0
                value = -index + value
                index = next
            } else {
                pos = 0
            }
            // The first byte is the starting value. Each later byte is the previous value minus
            // the next nameTable entry, and the loop returns once length bytes are written.
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // This deprecated constructor uses the second argument as the high byte of
                    // every char, so with 0 each byte maps directly to the character with that
                    // code.
                    return java.lang.String(bytes, 0) as String
                }
                val b = table[index]
                index++
                pos = next
                value = -b + value
            }
        }
    }
}

/*
 * Keeps the latest status string for each card session id in a concurrent map, and logs each set,
 * clear and read at verbose level. The log message texts come from the companion's decode, which
 * makes two passes over an encoded char array and calls reflectively resolved helpers for each
 * character. The public methods share only statusMap and need no call order. A read after
 * clearStatus, or before any setStatus, returns null.
 */
package com.velberen.android.identity.contactless

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

internal class ContactlessCardStatusRepo(
    private val identityLogger: IdentityLogger = NoOpIdentityLogger()
) {
    private val classLogger = identityLogger.classLogger(ContactlessCardStatusRepo::class)
    /**
     * ConcurrentHashMap lets the three methods run from different threads without outside locks. A
     * repeated setStatus for the same id replaces the earlier value.
     */
    private val statusMap = ConcurrentHashMap<String, String>()

    fun setStatus(cardSessionId: String, status: String) {
        // Kotlin evaluates the arguments before the call, so the message is decoded on every call
        // whatever the logger does with it.
        classLogger.verbose(
            decode(32159 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
            cardSessionId,
            status
        )
        statusMap[cardSessionId] = status
    }

    fun clearStatus(cardSessionId: String) {
        classLogger.verbose(
            decode(2237 - View.resolveSize(0, 0), charArrayOf()).intern(),
            cardSessionId
        )
        // Removing an id that was never set leaves the map unchanged.
        statusMap.remove(cardSessionId)
    }

    fun getStatus(cardSessionId: String): String? {
        classLogger.verbose(
            decode(-16726349 - Color.rgb(0, 0, 0), charArrayOf()).intern(),
            cardSessionId
        )
        return statusMap[cardSessionId]
    }

    private companion object {
        private const val STRING_KEY = -7086641645833928082L
        private val NAME_BYTES = byteArrayOf()

        // Decodes an encoded string literal through reflectively resolved helpers.
        private fun decode(key: Int, data: CharArray): String {
            // The state object carries both the key and the running index. Neither loop increments
            // state.a itself, so each loop ends only when the advance helper moves it.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = data.size
            val values = LongArray(length)
            state.a = 0
            while (state.a < data.size) {
                val index = state.a
                val encoded = data[state.a]
                val value = unwrapping {
                    (mixMethod() as Method).invoke(null, encoded.code, state, state) as Long
                }
                // Each mixed value is XORed with STRING_KEY combined with a fixed constant, so the
                // output depends on both.
                values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                unwrapping { (advanceMethod() as Method).invoke(null, state, state) }
            }
            val chars = CharArray(length)
            state.a = 0
            // The second pass keeps the low 16 bits of each long as a char, so the result has
            // exactly data.size characters.
            while (state.a < data.size) {
                chars[state.a] = values[state.a].toInt().toChar()
                unwrapping { (advanceMethod() as Method).invoke(null, state, state) }
            }
            return String(chars)
        }

        /**
         * Tries the single-id lookup first and builds the full descriptor only when that lookup
         * returns null. The resolved method takes an int and two objects and must return a Long.
         */
        private fun mixMethod(): Any? =
            MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    36 - TextUtils.lastIndexOf("", '0'),
                    283 - Color.green(0),
                    (java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                )

        private fun advanceMethod(): Any? =
            MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    ExpandableListView.getPackedPositionType(0L) + 21,
                    660 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (23601 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                    -930504990,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )

        // Builds the lookup name of a reflectively resolved helper.
        private fun methodName(count: Int, start: Int, seed: Int): String {
            // With count 0, last is 0, so out holds one byte and the loop returns on its first
            // pass before source is indexed. With larger counts, reading would start at source[4].
            val source = NAME_BYTES
            var index = 3 - start * 4
            val last = count * 4
            var value = seed * 4 + 100
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= source[index]
                pos++
            }
        }

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause
                // is rethrown. Any other caught throwable that has a cause is replaced by that
                // cause as well.
                throw e.cause ?: e
            }
    }
}

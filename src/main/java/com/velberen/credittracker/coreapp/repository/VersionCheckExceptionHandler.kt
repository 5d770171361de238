/*
 * Acts as the coroutine exception handler for the version check. When a coroutine with this
 * element in its context fails with an uncaught exception, handleException writes a debug log line
 * and then calls the repository class's reportHandled. The log text is a decoded prefix followed
 * by the exception's string form. The companion's decode builds that prefix by passing each
 * character through two reflectively obtained methods, whose lookup names come from buildName.
 */
package com.velberen.credittracker.coreapp.repository

import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.MediaBrowserCompat
import o.Permuter

/**
 * Exception handler for the version check flow; it logs the exception
 * and then hands over to the repository.
 */
class VersionCheckExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: VersionCheckAndBootStrappingRepository,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The log is written before reportHandled runs, so the line appears even if reporting throws.
     * The exception is appended through string concatenation, which uses its toString form.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogInstrumentation.d(
            VersionCheckAndBootStrappingRepository.logTag(),
            decode((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf()).intern() + exception
        )
        VersionCheckAndBootStrappingRepository.reportHandled()
    }

    companion object {
        /**
         * Passed as the third long argument to the per-character method, and xored with the same
         * fixed constant used in the other decoder to seed the permutation.
         */
        private const val decodeKey = 4308467663580194707L

        @JvmStatic
        private var stepA = 0
        @JvmStatic
        private var stepB = 1

        private val nameBytes = byteArrayOf()

        // Decodes an encoded string; each character is resolved through reflectively looked-up helpers.
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = Permuter()
            // The first four characters of the permuted array act as the xor key for every later
            // position (index % 4), and the result string leaves them out.
            val chars = Permuter.permute(decodeKey xor -0x2815a0cf8937602L, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                stepA = (stepB + 91) % 128
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // The single-id lookup comes first. Only a null result leads to the
                    // seven-argument overload, which takes a name from buildName and three long
                    // parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            26 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1835,
                            (38002 - View.MeasureSpec.getMode(0)).toChar(),
                            1668763518,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    chars[position] = (method as Method).invoke(null, mixed, offset, decodeKey) as Char
                } catch (e: Throwable) {
                    // A failure is rethrown as its cause when one exists, so callers see the
                    // underlying exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // state.index is not assigned anywhere in the loop body, so loop termination
                // depends on this call advancing it through the shared state object.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.MeasureSpec.getSize(0) + 436,
                            (31774 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            -2022676224,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Offset 4 and length size - 4 leave out the key characters. The stepB update happens
            // after the string is built and does not affect it.
            val result = String(chars, 4, chars.size - 4)
            stepB = (stepA + 107) % 128
            return result
        }

        // Builds a method name from the encoded name bytes.
        private fun buildName(start: Int, length: Short, seed: Byte): String {
            val source = nameBytes
            // With start 0, size is 1, so only seed * 2 + 118 is written and the method returns
            // before any table entry is read. Seed 1 gives 120, the same byte the other decoder's
            // buildName yields for seed 0.
            var value = seed * 2 + 118
            val size = start * 2 + 1
            var index = 3 - length * 3
            val out = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // For longer names, index is incremented before each read, so the first entry used
                // sits one past the starting index of 3 - length * 3.
                val step = source[index]
                position = next
                value += step
            }
        }
    }
}

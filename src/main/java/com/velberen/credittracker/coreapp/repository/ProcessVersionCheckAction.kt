/*
 * Reports one failure in two ways: run() decodes a message and wraps it in a RuntimeException for
 * the AuthenticationManager singleton's reportError, then decodes it again for an
 * ApiContentStickyEvent posted on the default EventBus. The companion's decode turns an encoded
 * char array into text by passing each character through two methods it obtains reflectively.
 * buildName produces the names used when those methods have to be looked up.
 */
package com.velberen.credittracker.coreapp.repository

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.Permuter
import org.greenrobot.eventbus.EventBus

/**
 * Reports an error to the [AuthenticationManager] and posts an [ApiContentStickyEvent]
 * on the default event bus.
 */
internal class ProcessVersionCheckAction {

    /**
     * The error is reported before the event is posted, and each step decodes its own copy of the
     * text. intern() returns the pooled instance, so both steps end up with the same string
     * object.
     */
    suspend fun run() {
        AuthenticationManager.getInstance()
            .reportError(RuntimeException(decode(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()))
        EventBus.getDefault().post(ApiContentStickyEvent(decode(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()))
    }

    companion object {
        /**
         * Passed unchanged as the third long argument to the per-character method, and xored with
         * a fixed constant to seed the permutation.
         */
        private const val decodeKey = -6227970302790385551L

        @JvmStatic
        private var stepA = 0
        @JvmStatic
        private var stepB = 1

        private val nameBytes = byteArrayOf()

        // Decodes an encoded string; each character is resolved through reflectively looked-up helpers.
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = Permuter()
            // The first four characters of the permuted array act as a key: the loop starts at
            // index 4, xors each later character with chars[index % 4], and the returned string
            // leaves those four out.
            val chars = Permuter.permute(decodeKey xor -0x2815a0cf8937602L, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                stepB = (stepA + 61) % 128
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // The method is fetched by a single id first. The longer overload, which takes
                    // a buildName result and three long parameter types, is called only when that
                    // lookup returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (elapsedRealtime > 0L) 1 else if (elapsedRealtime == 0L) 0 else -1) + 24,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1835,
                            (38002 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1668763518,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                        )
                    }
                    chars[position] = (method as Method).invoke(null, mixed, offset, decodeKey) as Char
                } catch (e: Throwable) {
                    // A failure is rethrown as its cause when it has one, so the exception raised
                    // inside the invoked method surfaces instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                // The loop body never assigns state.index, so leaving the loop depends on this
                // second call advancing it through the state object it receives twice.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            436 - View.resolveSize(0, 0),
                            (Color.green(0) + 31774).toChar(),
                            -2022676224,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stepB = (stepA + 61) % 128
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the encoded name bytes.
        private fun buildName(start: Int, length: Byte, seed: Byte): String {
            // With length 0, last is 0, so one byte (120 - seed * 2) is written and the method
            // returns before nameBytes is read. For example, seed 0 gives a single byte 120.
            var index = 4 - start * 4
            var value = 120 - seed * 2
            val last = length * 3
            val source = nameBytes
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the running sum of the previous byte and the next table
                // entry. ISO-8859-1 maps every byte to exactly one char.
                value += source[index]
                index++
            }
        }
    }
}

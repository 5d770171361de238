/*
 * Gets the cellular IP either from the remote client or from the local finder, depending on the
 * config, and times the whole lookup with a trace. A returned Failure is rethrown, so every error
 * goes through one catch block. That block sets the shared cancel reference, logs and sends
 * analytics events for either the prefetch path or the primary path, then returns Failure. The log
 * message is built at run time by the companion decoder, which writes it into a one-element array
 * using helper methods that it loads by reflection.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthAnalyticsConstants
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.model.CellularIpResult
import kotlin.jvm.internal.Ref
import o.MediaBrowserCompat
import decoding.DecodeState
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * Looks up the device's cellular IP, timing the lookup and reporting any failure to analytics.
 */
internal class CellularIpFetch(
    private val trace: MutableTimedEvent,
    private val isCanceled: Ref.BooleanRef,
    private val impl: SilentMobileAuthVendorSdkImpl,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val isPrefetch: Boolean,
    private val smaConfig: SilentMobileAuthConfig,
    private val timeoutMs: Int
) {

    /**
     * The lookup counts as cancelled when either this lambda or the shared isCanceled reference is
     * true. Only the local finder path gets this check.
     */
    suspend fun startSuspend(
        isCanceled: () -> Boolean
    ): CellularIpResult {
        try {
            // The trace starts outside the inner try, so the finally block stops it on both
            // success and failure.
            trace.start()
            return try {
                when {
                    smaConfig.isCellularSupported() -> {
                        // Integer division turns the timeout into whole seconds. For example, 4500
                        // ms becomes 4, and any value below 1000 becomes 0.
                        impl.remote.fetchCellularIp(timeoutMs / 1000L, isPrefetch)
                    }
                    else -> {
                        // The local finder gets the timeout in milliseconds as given. Its return
                        // value is wrapped as Success here, so a failure from this path can only
                        // arrive as an exception.
                        CellularIpResult.Success(impl.prove.findCellularIp(timeoutMs) { isCanceled() || this.isCanceled.element })
                    }
                }.also { result ->
                    (result as? CellularIpResult.Failure)?.run {
                        // Rethrowing the Failure's exception makes returned failures take the same
                        // logging and analytics path as thrown ones.
                        throw exception
                    }
                }
            } finally {
                // This runs before the outer catch, so the recorded duration does not include the
                // logging and analytics work.
                trace.stop()
            }

        } catch (e: Exception) {
            // Any exception sets the shared reference to true. Other holders of the reference can
            // see this, and the local finder's cancel check reads it.
            this.isCanceled.element = true
            val logger = impl.logger
            // decode puts its result at index 0 of this array. The cast on the logging line
            // expects that slot to hold a String.
            val message = arrayOfNulls<Any>(1)
            // Each argument is computed from framework calls instead of a literal. decode reads
            // them in order as shift, source chars, length, reverse flag and per-character offset.
            decode(
                (KeyEvent.getMaxKeyCode() shr 16) + 32,
                charArrayOf(),
                40 - SystemClock.uptimeMillis().compareTo(0L),
                false,
                183 - TextUtils.lastIndexOf("", '0'),
                message
            )
            logger.error(e, (message[0] as String).intern())
            // A cancellation records a page event before the error event. So a cancelled lookup
            // sends two events, and any other exception sends one.
            if (e is CancellationException) {
                val track = if (isPrefetch) SilentMobileAuthAnalyticsConstants.PrefetchCellularIp.ipPage else SilentMobileAuthAnalyticsConstants.FindMyCellularIp.primaryPage
                analyticsHandler.track(track)
            }
            // The error event is built from the caught exception, and the prefetch flag picks
            // which event family it belongs to.
            val error = if (isPrefetch) {
                SilentMobileAuthAnalyticsConstants.PrefetchCellularIp.ipError(e)
            } else {
                SilentMobileAuthAnalyticsConstants.FindMyCellularIp.primaryError(e)
            }
            analyticsHandler.track(error)
            // The exception is wrapped and returned, not rethrown, so callers receive every error
            // as a result value.
            return CellularIpResult.Failure(e)
        }
    }

    private companion object {
        /**
         * decodeMethodName reads its per-character deltas from this array.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Passed as the second int argument to the per-character helper on each iteration.
         */
        private const val DECODE_KEY = 1474948374

        /** Decodes an encoded string constant into out[0]. */
        private fun decode(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // DecodeState holds the index, the current char and the shift. The reflective helpers
            // share it, and each gets it as both arguments.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The offset is added to each source char before the helper transforms it together
                // with DECODE_KEY.
                decoded[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = decoded[index]
                val charValue: Char
                try {
                    // The helper is looked up by a numeric key. If that lookup returns null, it is
                    // resolved from a built name and two int parameter types.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val nameStart: Byte = 0
                        val nameStep = (nameStart + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            67 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1150 - TextUtils.indexOf("", "", 0),
                            (41095 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -107704919,
                            false,
                            decodeMethodName(nameStart.toInt(), nameStep, (nameStep - 1).toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The receiver is null, so the helper is called as a static method.
                    charValue = (method as Method).invoke(null, c.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // The cause is unwrapped so that the helper's own exception propagates instead
                    // of the reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // The loop body never increments state.index, so the loop only advances if
                    // this helper updates state. The reverse loop uses the same helper key.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val nameStart: Byte = 0
                        val nameStep = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.resolveSize(0, 0) + 33,
                            2064 - Color.alpha(0),
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeMethodName(nameStart.toInt(), nameStep, nameStep.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the chars left by shift. For example, "abcde" with shift 2 copies "ab"
            // to the end and "cde" to the front, giving "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // The reversed array is filled from the end of the rotated result, so rotation always
            // happens before reversal.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val nameStart: Byte = 0
                            val nameStep = nameStart
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                                View.MeasureSpec.getMode(0) + 2064,
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeMethodName(nameStart.toInt(), nameStep, nameStep.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The caller gets the result only through out[0].
            out[0] = String(decoded)
        }

        /** Builds the name of a reflectively loaded helper method. */
        private fun decodeMethodName(start: Int, step: Byte, count: Short): String {
            val source = NAME_BYTES
            // The first byte is 114 minus twice step. Each later byte subtracts the next
            // NAME_BYTES entry from the running value.
            var value = 114 - step * 2
            var position = start * 4 + 4
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var i: Int
            if (source == null) {
                i = 0
                position++
                value += -last
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = value.toByte()
                // The loop stops once i reaches count*2, so the name has count*2+1 characters.
                // Each byte is masked with 0xff so that it reads as an unsigned char.
                if (i == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                val delta = -source[position]
                position++
                value += delta
            }
        }
    }

}

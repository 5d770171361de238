/*
 * Runs one silent mobile authentication attempt and reports it through analytics and logging. A
 * start event is tracked first. When cellular is available the vendor SDK is called and its result
 * is mapped to a SilentMobileAuthResult with a success or failure event. Without cellular it logs
 * a warning, tracks error and failure events, hands an undispatched event to the key pair handler
 * and returns AuthNotPossible. Messages come at runtime from the companion's decode, which works
 * through a CipherState and reflected methods whose names buildName assembles.
 */
package com.velberen.android.identity.silentmobileauth.implementation.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.events.extensions.setDispatched
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthAnalyticsConstants
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthResult
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import com.velberen.android.identity.silentmobileauth.vendor.AuthenticateResult
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorSdk

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import o.MediaBrowserCompat
import runtime.CipherState

/**
 * Implementation to authenticate user
 */
internal class SilentMobileAuthSdkImpl constructor(
    private val vendorSdk: SilentMobileAuthVendorSdk,
    private val remote: SilentMobileAuthRemote,
    private val analytics: IdentityAnalyticsHandler,
    private val secondaryAnalytics: IdentityAnalyticsHandler,
    private val featureRegistry: IdentityFeatureRegistry,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val events: SilentMobileAuthEvents,
    identityLogger: IdentityLogger,
    private val scope: CoroutineScope
) : SilentMobileAuthSdk, CoroutineScope by scope {

    /**
     * Tagged with this class; used for the no-cellular warning and the final timing line.
     */
    private val logger = identityLogger.classLogger(SilentMobileAuthSdkImpl::class)

    /**
     * Success comes only from cellular being available and the vendor reporting Success; both
     * other paths yield AuthNotPossible.
     */
    override suspend fun run(): SilentMobileAuthResult {
        // Wall-clock start, so the elapsed time includes the vendor call, e.g. start 1000 and end
        // 1250 give 250 ms.
        val start = System.currentTimeMillis()

        analytics.track(SilentMobileAuthAnalyticsConstants.Authenticate.startEvent())

        // Without cellular the vendor SDK is not called at all.
        val authResult = if (remote.isCellularAvailable()) {
            when (val result = vendorSdk.authenticate()) {
                AuthenticateResult.Success -> {
                    analytics.track(SilentMobileAuthAnalyticsConstants.Authenticate.successEvent())
                    SilentMobileAuthResult.Success
                }

                is AuthenticateResult.Failure -> {
                    analytics.track(SilentMobileAuthAnalyticsConstants.Authenticate.failureEvent())
                    // Only the cause's message is carried over, so the vendor exception's type and
                    // stack trace are not kept in the result.
                    SilentMobileAuthResult.Failure.AuthNotPossible(
                        Exception(result.cause.message)
                    )
                }
            }
        } else {
            logger.warn(decode(Color.argb(0, 0, 0, 0), charArrayOf()).intern())

            // This one exception feeds both the error analytics event and the returned failure, so
            // both carry the same message.
            val exception = Exception(decode(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())

            // Unlike the vendor failure path, this path tracks an error event before the generic
            // failure event.
            analytics.track(
                SilentMobileAuthAnalyticsConstants.Authenticate.buildError(exception)
            )
            analytics.track(SilentMobileAuthAnalyticsConstants.Authenticate.failureEvent())

            // Converted to the mutable form so its dispatched flag can be cleared before the
            // handler receives it.
            val event = events.createEventFromDecoded().toMutableEvent()
            event.setDispatched(false)
            keyPairEventHandler.handle(event)

            SilentMobileAuthResult.Failure.AuthNotPossible(exception)
        }

        val elapsed = System.currentTimeMillis() - start
        // The result and elapsed milliseconds are passed as arguments to the decoded message.
        logger.verbose(decode(TextUtils.indexOf("", "", 0), charArrayOf()).intern(), authResult, elapsed)

        return authResult
    }

    companion object {
        /**
         * Source of per-step byte deltas read by buildName.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Used twice: mixed into the decrypt key and passed as the third argument of each
         * per-character call.
         */
        private const val STRING_KEY = -1829899777012303612L

        /** Decodes an encrypted string constant. */
        private fun decode(seed: Int, chars: CharArray): String {
            // A fresh state per call holds the position and offset cursors that the reflected
            // advance method receives.
            val state = CipherState()
            // The first four chars act as a header: they mask the rest and are excluded from the
            // returned string.
            val decoded = CipherState.decrypt(STRING_KEY xor -0x2815a0cf8937602L, chars, seed)
            state.position = 4
            // Each payload char is masked with header char position % 4, e.g. position 6 uses
            // header char 2; headers are never overwritten because the loop starts at 4.
            while (state.position < decoded.size) {
                // Offset counts from the end of the header, so the first payload char has offset
                // 0.
                state.offset = state.position - 4
                // Captured before the advance call, which gets the state and may move position, so
                // the write goes to this slot.
                val index = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val decodedChar: Char
                try {
                    // A null lookup result triggers the longer lookup, whose result must be a
                    // static Method taking three longs.
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.normalizeMetaState(0) + 25,
                            TextUtils.getCapsMode("", 0, 0) + 1834,
                            (38003 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                            1668763518,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decodedChar = (mixMethod as Method).invoke(null, mixed, offset, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original.
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                // The loop body never increments position itself, so termination depends on this
                // advance call moving it.
                try {
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31,
                            437 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            AndroidCharacter.getMirror('0') + 31726,
                            -2022676224,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With exactly four decrypted chars this returns an empty string.
            return String(decoded, 4, decoded.size - 4)
        }

        /** Builds the name of a decoding method from [nameBytes]. */
        private fun buildName(first: Int, second: Short, third: Short): String {
            val source = nameBytes
            // The first byte is 120 minus twice first, e.g. 118 for first = 1.
            var value = 120 - first * 2
            // With third = 0 the length is 1, so the loop writes the starting value and returns
            // before reading nameBytes.
            val length = third * 3 + 1
            var sourceIndex = second * 2 + 4
            val name = ByteArray(length)
            var nameIndex = 0
            while (true) {
                name[nameIndex] = value.toByte()
                if (++nameIndex == length) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(name, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value plus the next delta; toByte keeps only
                // the low eight bits.
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
}

/*
 * Runs a silent mobile authentication attempt: device preconditions are checked in a fixed order,
 * and only if all pass is the work handed to prove.authenticate through scope.authenticate with
 * the configured timeout. An exception from that call is turned into a Failure. After the attempt,
 * one timed event records the outcome and optional vendor id, and a failed attempt adds a second
 * event that carries the failure reason. getAndCacheDeviceCellularIp reads SIM info and then the
 * cellular IP on the io dispatcher, caching the first successful address in vendorCellularIp. Log
 * messages and attribute keys come from the companion's decrypt, which maps characters through
 * reflectively loaded helpers and then rotates and optionally reverses them.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.extensions.addFailureReason
import com.velberen.android.identity.events.extensions.addSuccessAttribute
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.events.toMutableTimedEvent
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthAnalyticsConstants
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.networking.model.CellularIpResult
import com.velberen.android.identity.silentmobileauth.vendor.AuthenticateResult
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorIdRepo
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import cipher.CipherState
import cipher.MethodCache
import java.lang.reflect.Method

/**
 * Implements SilentMobileAuthVendorSdk by combining device checks from sma and prove, network
 * checks from remote, and event reporting through timedEventHandling and analyticsHandler.
 */
internal class SilentMobileAuthVendorSdkImpl(
    logger: IdentityLogger,
    private val scope: CoroutineScope,
    private val dispatchers: IdentityDispatchers,
    private val config: suspend () -> SilentMobileAuthConfig,
    private val timedEventHandling: KeyPairTimedEventHandling,
    private val events: SilentMobileAuthEvents,
    private val sma: ModularSma,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val analyticService: IdentityAnalyticsHandler,
    private val remote: SilentMobileAuthRemote,
    private val prove: SilentMobileAuthProve,
    private val vendorIdRepo: SilentMobileAuthVendorIdRepo,
) : SilentMobileAuthVendorSdk {
    private val classLogger = logger.classLogger(SilentMobileAuthVendorSdkImpl::class)

    /**
     * Holds the last successfully fetched cellular IP. It is null until
     * getAndCacheDeviceCellularIp sees a Success, and nothing in this class resets it.
     */
    private var vendorCellularIp: String? = null

    /**
     * Returns Success or Failure and never rethrows an exception raised inside scope.authenticate,
     * because the error lambda turns any such exception into Failure(e). Event reporting runs on
     * every path that returns.
     */
    override suspend fun authenticate(): AuthenticateResult {
        val event = events.createAuthenticateEvent().toMutableTimedEvent(timedEventHandling)
        vendorIdRepo.getVendorSalt()
        var vendorAuthStarted = false

        // config is a suspend lambda, so the timeout is read again on each call rather than fixed
        // when the object is built.
        val timeoutInMs = config().authenticateTimeoutInMs
        val result = scope.authenticate(
            timeoutInMs,
            {
                val scopedClassLogger = classLogger.scopedLogger()
                // The checks run in order, and the first one that fails returns from the lambda
                // through the labelled return. Later checks and prove.authenticate are then
                // skipped, so each failure maps to exactly one reason.
                if (!sma.isSmaSupported) {
                    scopedClassLogger.logFailure { "SMA is not supported" }
                    return@authenticate AuthenticateResult.Failure(AuthenticateResult.FailureReason.NO_SMA_SUPPORT_AVAILABLE)
                }
                scopedClassLogger.logSuccess { "SMA is supported" }
                if (!remote.isDataEnabled()) {
                    scopedClassLogger.logFailure { "Data is not enabled" }
                    return@authenticate AuthenticateResult.Failure(AuthenticateResult.FailureReason.NO_MOBILE_DATA_AVAILABLE)
                }
                scopedClassLogger.logSuccess { "Data is enabled" }

                if (prove.isSimMissing()) {
                    scopedClassLogger.logFailure { "Sim is missing" }
                    return@authenticate AuthenticateResult.Failure(AuthenticateResult.FailureReason.NO_DATA_ENABLED)
                }
                scopedClassLogger.logSuccess { "Sim is not missing" }

                if (sma.isAirPlaneModeEnabled()) {
                    scopedClassLogger.logFailure { "Airplane mode is enabled" }
                    return@authenticate AuthenticateResult.Failure(AuthenticateResult.FailureReason.NO_DATA_ENABLED)
                }
                scopedClassLogger.logSuccess { "Airplane mode is disabled" }

                vendorAuthStarted = true
                // The lambda's value is whatever prove.authenticate returns. The timed event is
                // passed in so that the call can work on the same event this method reports later.
                prove.authenticate(event)
            }
        ) { e ->
            classLogger.error(
                e,
                decrypt(
                    15 - TextUtils.indexOf("", '0', 0, 0),
                    charArrayOf(),
                    TextUtils.indexOf("", "", 0) + 36,
                    false,
                    118 - View.combineMeasuredStates(0, 0)
                ).intern()
            )
            // Runs only when the authenticate block threw. The page event is tracked before the
            // cancellation event, and the exception itself becomes the Failure payload.
            analyticsHandler.track(SilentMobileAuthAnalyticsConstants.Authenticate.page)
            analyticsHandler.track(SilentMobileAuthAnalyticsConstants.Authenticate.cancellation(e))
            AuthenticateResult.Failure(e)
        }

        classLogger.debug(
            decrypt(
                13 - ImageFormat.getBitsPerPixel(0),
                charArrayOf(),
                24 - Drawable.resolveOpacity(0, 0),
                false,
                KeyEvent.getModifierMetaStateMask().toByte() + 114
            ).intern(),
            result
        )
        // The attribute is true only for Success. Every Failure, including one from a precondition
        // check, records false.
        event.addSuccessAttribute(result is AuthenticateResult.Success)
        // The vendor id attribute is added only when the repo returns a non-null id, and it is
        // stored as the id's string form.
        vendorIdRepo.getVendorId()?.let {
            event.putAttribute(
                decrypt(
                    8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    8 - TextUtils.indexOf("", "", 0),
                    false,
                    android.os.Process.getGidForName("") + 123
                ).intern(),
                Event.Attribute.StringAttribute(it.toString())
            )
        }
        // The timed event is handled once on every path. For a failure, a plain copy is made from
        // it afterwards, the reason is added to the copy, and the copy is handled as a second
        // event.
        timedEventHandling.eventHandler.handle(event)
        if (result is AuthenticateResult.Failure) {
            val handler = timedEventHandling.eventHandler
            val failureEvent = event.toMutableEvent()
            failureEvent.addFailureReason(result.getFailureReason())
            handler.handle(failureEvent)
        }
        return result
    }

    /**
     * Returns the cached address without any I/O once one has been stored. Otherwise it performs a
     * fresh lookup and caches only a successful result, so a failed lookup is retried on the next
     * call.
     */
    internal suspend fun getAndCacheDeviceCellularIp(): CellularIpResult {
        // A cache hit returns directly on the caller's dispatcher and logs only a decoded message
        // and false.
        vendorCellularIp?.let {
            classLogger.debug(
                decrypt(
                    -16777185 - Color.rgb(0, 0, 0),
                    charArrayOf(),
                    53 - TextUtils.lastIndexOf("", '0', 0),
                    false,
                    MotionEvent.axisFromString("") + 114
                ).intern(),
                false
            )
            return CellularIpResult.Success(it)
        }

        // The SIM and network calls run on the io dispatcher, and the value of this block becomes
        // the method's return value.
        return withContext(dispatchers.io) {
            val scopedClassLogger = classLogger.scopedLogger("getAndCacheDeviceCellularIp")
            // The cellular IP lookup is chained through flatMap on the SIM info result, and
            // whatever flatMap produces is what gets returned and cached.
            prove.getSimInfo().flatMap { simInfo ->
                scopedClassLogger.logDebug { "SIM info obtained: $simInfo" }
                remote.getDeviceCellularIp()
            }.also {
                scopedClassLogger.logSuccess { it.toString() }
                // Only a Success writes the cache. A failure result leaves vendorCellularIp as it
                // was.
                if (it is CellularIpResult.Success) {
                    vendorCellularIp = it.ipAddress
                }
            }
        }
    }

    /**
     * Holds the string-decoding helpers that the instance methods use for log messages and event
     * attribute keys.
     */
    private companion object {
        private val methodNameBytes = byteArrayOf()
        private const val CHAR_KEY = 1474948444

        // Decodes an encoded string, resolving its helper methods reflectively
        fun decrypt(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // state carries index, current and rotation between this loop and the reflective
            // helpers, which receive the same object.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop ends only if the advance
            // helper moves it forward. chars must hold at least length entries, or the read
            // throws.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output character starts as offset plus the input character code, and the
                // transform helper then replaces it, using CHAR_KEY as its second argument.
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val transformed = try {
                    // MethodCache is checked by key first, and load runs only on a miss, so the
                    // reflective lookup is paid at most once per key while the cache keeps the
                    // entry.
                    var transform = MethodCache.get(492690937)
                    if (transform == null) {
                        transform = MethodCache.load(
                            68 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            1150 - Drawable.resolveOpacity(0, 0),
                            (ExpandableListView.getPackedPositionType(0L) + 41096).toChar(),
                            -107704919,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (transform as Method).invoke(null, result[index].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and any other
                    // throwable is rethrown as is.
                    throw e.cause ?: e
                }
                result[index] = transformed
                try {
                    var advance = MethodCache.get(491453738)
                    if (advance == null) {
                        advance = MethodCache.load(
                            32 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2064,
                            (20751 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -108810886,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2,
            // copy[0..1] go to result[3..4] and copy[2..4] go to result[0..2], so abcde becomes
            // cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the rotated array, for example abc becomes cba. As with the main loop, this
            // loop relies on the advance helper to move state.index forward.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance = MethodCache.get(491453738)
                        if (advance == null) {
                            advance = MethodCache.load(
                                TextUtils.indexOf("", "", 0, 0) + 33,
                                2063 - ExpandableListView.getPackedPositionChild(0L),
                                (TextUtils.indexOf("", '0', 0, 0) + 20752).toChar(),
                                -108810886,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method
        fun methodName(b: Byte, s: Short, i: Int): String {
            val bytes = methodNameBytes
            var value = 114 - s * 2
            val length = b * 2 + 1
            var position = 3 - i * 2
            val out = ByteArray(length)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes[position] + value
                index = next
            }
        }
    }
}

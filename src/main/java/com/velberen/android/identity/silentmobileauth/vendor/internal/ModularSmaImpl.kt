/*
 * Runs a three-step silent mobile authentication (an initiate call to the remote service, a vendor
 * verification step, then a validate call) and folds the outcome into one AuthenticateResult.
 * Every step follows the same pattern: start analytics, then a timed event wrapped around a call
 * bounded by a configured timeout, then success or failure analytics, then event marking and
 * tracking, then a cancellation check. authenticate chains the steps so a later step runs only
 * when the earlier result allows it, and maps each failure branch to an exception with its own
 * analytics and error event. Log texts, attribute keys and error messages come from the
 * companion's decode helpers, which rebuild string constants at run time through helper methods
 * looked up by reflection.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.extensions.addError
import com.velberen.android.identity.events.extensions.markEvent
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.events.toMutableTimedEvent
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthAnalyticsConstants
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaValidateRequest
import com.velberen.android.identity.silentmobileauth.networking.model.InitiateResult
import com.velberen.android.identity.silentmobileauth.networking.model.ValidateResult
import com.velberen.android.identity.silentmobileauth.vendor.AuthenticateResult
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorIdRepo
import guard.BlockCipherState
import guard.CharCipher
import guard.MethodCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * The scope does three jobs: it bounds every timed call, it hosts the background validation
 * launched for an error result, and when it is no longer active any step's result is forced to a
 * failure.
 */
internal class ModularSmaImpl(
    private val scope: CoroutineScope,
    private val remote: SilentMobileAuthRemote,
    private val analytics: IdentityAnalyticsHandler,
    private val timedEventHandling: KeyPairTimedEventHandling,
    private val events: SilentMobileAuthEvents,
    private val configProvider: suspend () -> SilentMobileAuthConfig,
    private val prove: SilentMobileAuthProve,
    private val melrirel: SilentMobileAuthMelrirel,
    private val vendorIdRepo: SilentMobileAuthVendorIdRepo,
    identityLogger: IdentityLogger,
) : ModularSma {
    /**
     * Passed as the first array element of every ClassLogger.log call in this class.
     */
    private val logger: ClassLogger = identityLogger.classLogger(ModularSmaImpl::class)
    /**
     * Taken once from timedEventHandling, so the timed step events and the plain error events
     * built in authenticate all go through the same handler.
     */
    private val eventHandler: KeyPairEventHandler = timedEventHandling.eventHandler

    /**
     * Initiates silent mobile auth for the device, bounded by the configured initiate timeout.
     *
     * @param cellularDeviceIp - IP address of the device on the cellular network
     * @param isCanceled - Tells whether the caller has canceled the flow
     * @return - [InitiateResult]
     */
    private suspend fun initiate(
        cellularDeviceIp: String,
        isCanceled: () -> Boolean,
    ): InitiateResult {
        // A timed event for the initiate step, built from the events factory together with
        // timedEventHandling; the result is cast, so a different return type fails here with
        // ClassCastException.
        val event =
            toMutableTimedEvent(
                arrayOf<Any?>(events.createEventFromDecoded(), timedEventHandling),
                -1976531345,
                1976531345,
                System.currentTimeMillis().toInt(),
            ) as MutableTimedEvent
        analytics.track(SilentMobileAuthAnalyticsConstants.Initiate.start())

        // The timer is stopped in the finally block, so the recorded duration covers the call even
        // when runWithTimeout throws.
        event.startTimer()
        var initiate: InitiateResult =
            try {
                // The config is read here for the timeout and read again inside the block for the
                // flag; because configProvider is a suspend function, the two reads are separate
                // calls.
                val timeout = configProvider().initiateTimeoutMs()
                runWithTimeout(
                    scope,
                    timeout,
                    {
                        // A CancellationException from the bounded call is mapped to
                        // Failure.Unexpected carrying that exception, so a timeout reaches the
                        // caller as a result and is not thrown.
                        remote.initiate(cellularDeviceIp, configProvider().initiateFlag())
                    },
                ) { e: CancellationException -> InitiateResult.Failure.Unexpected(e) }
            } finally {
                // Runs before any analytics, so the timer never includes the tracking work that
                // follows.
                event.stopTimer()
            }

        // Only a successful initiate stores the counter value in vendorIdRepo and adds it to the
        // event; failures leave both untouched.
        if (initiate is InitiateResult.Success) {
            vendorIdRepo.setVendorId(
                InitiateResult.Success.counter(
                    arrayOf<Any?>(initiate),
                    -183617930,
                    183617930,
                    System.identityHashCode(initiate),
                ) as Int,
            )
            // decodeString writes its result into keyOut[0], which is then read back as the
            // attribute key.
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), keyOut)
            val key = (keyOut[0] as String).intern()
            // The same counter value stored in vendorIdRepo, turned into a string; for example a
            // counter of 42 is recorded as the attribute "42".
            val value =
                (
                    InitiateResult.Success.counter(
                        arrayOf<Any?>(initiate),
                        -183617930,
                        183617930,
                        System.identityHashCode(initiate),
                    ) as Int
                ).toString()
            // The attribute is added before markEvent and trackEvent, so it travels with the
            // tracked event.
            event.addAttribute(key, Event.Attribute.StringAttribute(value))
        }

        analytics.track(
            if (initiate is InitiateResult.Failure) {
                SilentMobileAuthAnalyticsConstants.Initiate.failure()
            } else {
                SilentMobileAuthAnalyticsConstants.Initiate.success()
            },
        )
        // The success flag is true for any result that is not a Failure, so it matches the
        // analytics branch just above.
        markEvent(
            arrayOf<Any?>(event, initiate !is InitiateResult.Failure),
            1091934497,
            -1091934496,
            System.currentTimeMillis().toInt(),
        )
        // Tracked before the cancellation check, so the event records the remote outcome even when
        // the caller is later given a timeout.
        eventHandler.trackEvent(event)

        // When the scope is inactive or the caller has canceled, the result is replaced with a
        // TimeoutException failure; authenticate then takes its Unexpected branch and skips
        // redirect.
        if (!scope.isActive || isCanceled()) {
            val timeoutOut = arrayOfNulls<Any>(1)
            decodeBlocks(Color.argb(0, 0, 0, 0) + 23, intArrayOf(), timeoutOut)
            initiate = InitiateResult.Failure.Unexpected(TimeoutException((timeoutOut[0] as String).intern()))
        }

        // complexToFloat(0) feeds a sign expression that yields -1, 0 or 1; adding 21 gives the
        // length passed to decodeBlocks.
        val complexToFloat = TypedValue.complexToFloat(0)
        val nameOut = arrayOfNulls<Any>(1)
        decodeBlocks(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 21,
            intArrayOf(),
            nameOut,
        )
        // Logs the final result of the step, after any cancellation override, so the log can
        // differ from the tracked event.
        ClassLogger.log(
            arrayOf<Any?>(logger, (nameOut[0] as String).intern(), arrayOf<Any?>(initiate)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )
        // Returns the possibly overridden result; the vendor id stays set even if a cancellation
        // has turned it into a failure.
        return initiate
    }

    /**
     * Runs the vendor verification for a successful initiate, bounded by the configured timeout.
     *
     * @param initiateResult - The successful response from [initiate]
     * @param isCanceled - Tells whether the caller has canceled the flow
     * @return - VfpResult
     */
    private suspend fun redirect(
        initiateResult: InitiateResult.Success,
        isCanceled: () -> Boolean,
    ): VfpResult {
        analytics.track(SilentMobileAuthAnalyticsConstants.Redirect.start())

        // The redirect event is timed in the same way as initiate's, but the start analytics are
        // sent before the event is created.
        val event =
            toMutableTimedEvent(
                arrayOf<Any?>(events.createRedirectEvent(), timedEventHandling),
                -1976531345,
                1976531345,
                System.currentTimeMillis().toInt(),
            ) as MutableTimedEvent
        // Stopped in the finally block below, so time spent in the vendor step is recorded even if
        // it throws.
        event.startTimer()
        var redirect: VfpResult =
            try {
                // The timeout is read once and used twice, as the outer bound and as the vendor's
                // own limit, so both share the same value.
                val timeout = configProvider().timeoutMs()
                runWithTimeout(
                    scope,
                    timeout.toLong(),
                    {
                        // If the outer bound cancels this block, the handler below maps it to
                        // Failure.Timeout, the same value the cancellation check uses.
                        prove.runVfp(initiateResult, timeout)
                    },
                ) { _: CancellationException -> VfpResult.Failure.Timeout }
            } finally {
                event.stopTimer()
            }

        // UnknownProve is not a Failure, so it counts as a redirect success here and in markEvent.
        analytics.track(
            if (redirect is VfpResult.Failure) {
                SilentMobileAuthAnalyticsConstants.Redirect.failure()
            } else {
                SilentMobileAuthAnalyticsConstants.Redirect.success()
            },
        )
        markEvent(
            arrayOf<Any?>(event, redirect !is VfpResult.Failure),
            1091934497,
            -1091934496,
            System.currentTimeMillis().toInt(),
        )
        eventHandler.trackEvent(event)

        // The override is the bare Timeout object, which authenticate turns into a
        // TimeoutException in its Timeout branch.
        if (!scope.isActive || isCanceled()) {
            redirect = VfpResult.Failure.Timeout
        }

        // The sign of the minimum volume gives -1, 0 or 1 as the length argument for decodeString.
        val minVolume = AudioTrack.getMinVolume()
        val nameOut = arrayOfNulls<Any>(1)
        decodeString(
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            charArrayOf(),
            nameOut,
        )
        // Logs the redirect result after the cancellation override, as initiate does.
        ClassLogger.log(
            arrayOf<Any?>(logger, (nameOut[0] as String).intern(), arrayOf<Any?>(redirect)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )
        return redirect
    }

    /**
     * Validates the vendor result with the remote service, bounded by the configured validate timeout.
     *
     * @param request - Request built from the vendor result
     * @param isCanceled - Tells whether the caller has canceled the flow
     * @return - ValidateResult
     */
    private suspend fun validate(
        request: SmaValidateRequest,
        isCanceled: () -> Boolean,
    ): ValidateResult {
        // The start analytics for validate come from getAuthPage instead of a start call.
        analytics.track(SilentMobileAuthAnalyticsConstants.Validate.getAuthPage())

        val event =
            toMutableTimedEvent(
                arrayOf<Any?>(events.createValidateEvent(), timedEventHandling),
                -1976531345,
                1976531345,
                System.currentTimeMillis().toInt(),
            ) as MutableTimedEvent
        event.startTimer()
        // Same timed pattern as initiate; a CancellationException from the bounded call becomes
        // Failure.Unexpected.
        var validateResult: ValidateResult =
            try {
                val timeout = configProvider().validateTimeoutMs()
                runWithTimeout(
                    scope,
                    timeout,
                    {
                        // The request is built by toSmaRequest in authenticate, so only result
                        // kinds that map to a request reach this call.
                        remote.validate(request)
                    },
                ) { e: CancellationException -> ValidateResult.Failure.Unexpected(e) }
            } finally {
                event.stopTimer()
            }
        // Sent before the cancellation check, so analytics reflect the remote answer rather than
        // the override.
        analytics.track(
            if (validateResult is ValidateResult.Failure) {
                SilentMobileAuthAnalyticsConstants.Validate.failure()
            } else {
                SilentMobileAuthAnalyticsConstants.Validate.success()
            },
        )
        markEvent(
            arrayOf<Any?>(event, validateResult !is ValidateResult.Failure),
            1091934497,
            -1091934496,
            System.currentTimeMillis().toInt(),
        )
        eventHandler.trackEvent(event)

        // Overrides with a TimeoutException failure, which authenticate handles in its Unexpected
        // branch by sending error analytics and a second validate event.
        if (!scope.isActive || isCanceled()) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val timeoutOut = arrayOfNulls<Any>(1)
            decodeString(
                1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                charArrayOf(),
                timeoutOut,
            )
            validateResult = ValidateResult.Failure.Unexpected(TimeoutException((timeoutOut[0] as String).intern()))
        }

        // A positive timeout makes compareTo return 1, giving 21 as the length for decodeBlocks;
        // zero gives 20.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val nameOut = arrayOfNulls<Any>(1)
        decodeBlocks(globalActionKeyTimeout.compareTo(0L) + 20, intArrayOf(), nameOut)
        ClassLogger.log(
            arrayOf<Any?>(logger, (nameOut[0] as String).intern(), arrayOf<Any?>(validateResult)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )
        // When run from the background launch in authenticate, this return value is discarded, and
        // only the analytics, event and log remain.
        return validateResult
    }

    /**
     * Runs initiate, redirect and validate in order. An error result from Prove starts the validation
     * in the background and fails right away.
     *
     * @param cellularDeviceIp - IP address of the device on the cellular network
     * @param isCanceled - Tells whether the caller has canceled the flow
     * @return - AuthenticateResult
     */
    override suspend fun authenticate(
        cellularDeviceIp: String,
        isCanceled: () -> Boolean,
    ): AuthenticateResult {
        // Logs the device IP on entry, before any remote call.
        val startOut = arrayOfNulls<Any>(1)
        decodeBlocks(36 - View.resolveSizeAndState(0, 0, 0), intArrayOf(), startOut)
        ClassLogger.log(
            arrayOf<Any?>(logger, (startOut[0] as String).intern(), arrayOf<Any?>(cellularDeviceIp)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )

        // Each step runs only on the branch that needs it: redirect needs Success, and validate
        // needs a redirect result that can become a request.
        val authenticateResult: AuthenticateResult =
            when (val initiate = initiate(cellularDeviceIp, isCanceled)) {
                is InitiateResult.Success -> {
                    // Both Success kinds and UnknownProve go on to validate; the four failure
                    // kinds are handled below.
                    when (val redirectResult = redirect(initiate, isCanceled)) {
                        is VfpResult.Success, is VfpResult.UnknownProve -> {
                            // toSmaRequest is safe to call here, since Success and UnknownProve
                            // both map to a request without throwing.
                            when (val validateResult = validate(redirectResult.toSmaRequest(), isCanceled)) {
                                is ValidateResult.Success -> AuthenticateResult.Success

                                is ValidateResult.Failure.Expected -> {
                                    // The sign of the uptime minus 1 is the length for the message
                                    // prefix; with uptime above zero it is 0.
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val prefixOut = arrayOfNulls<Any>(1)
                                    decodeString(elapsedRealtimeNanos.compareTo(0L) - 1, charArrayOf(), prefixOut)
                                    // The message is assembled as prefix, status, separator, error
                                    // code, suffix, then error message, each decoded piece
                                    // appended in that order.
                                    val builder =
                                        StringBuilder((prefixOut[0] as String).intern()).append(validateResult.status)
                                    val separatorOut = arrayOfNulls<Any>(1)
                                    decodeString(
                                        ViewConfiguration.getScrollDefaultDelay() shr 16,
                                        charArrayOf(),
                                        separatorOut,
                                    )
                                    // The error code comes through errorCodeOf with the result in
                                    // an argument array and is cast to String.
                                    builder
                                        .append((separatorOut[0] as String).intern())
                                        .append(
                                            ValidateResult.Failure.Expected.errorCodeOf(
                                                arrayOf<Any?>(validateResult),
                                                -662183972,
                                                662183972,
                                                System.identityHashCode(validateResult),
                                            ) as String,
                                        )
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val suffixOut = arrayOfNulls<Any>(1)
                                    decodeString(
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                                        charArrayOf(),
                                        suffixOut,
                                    )
                                    // The suffix length is the sign of the scroll friction minus
                                    // 1, so a positive friction gives 0.
                                    val message =
                                        builder
                                            .append((suffixOut[0] as String).intern())
                                            .append(validateResult.errorMessage)
                                            .toString()
                                    // Expected failures send no error analytics or extra event
                                    // here, since validate already tracked its failure.
                                    AuthenticateResult.Failure(Exception(message))
                                }

                                is ValidateResult.Failure.Unexpected -> {
                                    // An unexpected validate failure (including the cancellation
                                    // override) gets error analytics in addition to the failure
                                    // analytics sent inside validate.
                                    analytics.track(
                                        SilentMobileAuthAnalyticsConstants.Validate.error(validateResult.throwable),
                                    )
                                    // A plain, untimed validate event carrying only the error; it
                                    // is tracked in addition to the timed event from validate.
                                    val event =
                                        toMutableEvent(
                                            arrayOf<Any?>(events.createValidateEvent()),
                                            -1242765862,
                                            1242765862,
                                            System.currentTimeMillis().toInt(),
                                        ) as MutableEvent
                                    event.addError(validateResult.throwable)
                                    eventHandler.trackEvent(event)
                                    // The throwable is wrapped in a new Exception, unlike the
                                    // initiate Unexpected branch, which passes its throwable on as
                                    // is.
                                    AuthenticateResult.Failure(Exception(validateResult.throwable))
                                }
                            }
                        }

                        is VfpResult.Failure.ErrorProve -> {
                            // The dispatch page is obtained by calling Redirect.dispatch with an
                            // empty argument array and casting the result.
                            analytics.track(
                                SilentMobileAuthAnalyticsConstants.Redirect.dispatch(
                                    arrayOfNulls<Any>(0),
                                    -9686121,
                                    9686121,
                                    System.currentTimeMillis().toInt(),
                                ) as IdentityAnalytic.Page,
                            )
                            // The validation still runs in the background, the caller gets a failure at once.
                            scope.launch {
                                // Runs with the same isCanceled, so a later cancellation still
                                // replaces the background result with a TimeoutException failure.
                                validate(redirectResult.toSmaRequest(), isCanceled)
                            }
                            // The failure returned here does not wait for the background
                            // validation and does not depend on its outcome.
                            val messageOut = arrayOfNulls<Any>(1)
                            decodeString(Color.red(0), charArrayOf(), messageOut)
                            AuthenticateResult.Failure(Exception((messageOut[0] as String).intern()))
                        }

                        // These two kinds are handled without toSmaRequest, which throws
                        // IllegalStateException for exactly these cases.
                        VfpResult.Failure.Timeout, is VfpResult.Failure.Exception -> {
                            // An Exception result keeps its own throwable; a Timeout has none, so
                            // a TimeoutException is built with a decoded message.
                            val e: Throwable =
                                if (redirectResult is VfpResult.Failure.Exception) {
                                    redirectResult.throwable
                                } else {
                                    val timeoutOut = arrayOfNulls<Any>(1)
                                    decodeBlocks(23 - View.getDefaultSize(0, 0), intArrayOf(), timeoutOut)
                                    TimeoutException((timeoutOut[0] as String).intern())
                                }
                            // Error analytics and an untimed redirect event carry the same
                            // throwable that is returned to the caller.
                            analytics.track(SilentMobileAuthAnalyticsConstants.Redirect.error(e))
                            val event =
                                toMutableEvent(
                                    arrayOf<Any?>(events.createRedirectEvent()),
                                    -1242765862,
                                    1242765862,
                                    System.currentTimeMillis().toInt(),
                                ) as MutableEvent
                            event.addError(e)
                            eventHandler.trackEvent(event)
                            // The throwable is returned unwrapped, so callers see the original
                            // exception type or the TimeoutException.
                            AuthenticateResult.Failure(e)
                        }
                    }
                }

                is InitiateResult.Failure.Expected -> {
                    // The message follows the same layout as the validate Expected branch: prefix,
                    // status, separator, error code, suffix, error message.
                    val prefixOut = arrayOfNulls<Any>(1)
                    decodeString(Drawable.resolveOpacity(0, 0), charArrayOf(), prefixOut)
                    val builder = StringBuilder((prefixOut[0] as String).intern()).append(initiate.status)
                    val separatorOut = arrayOfNulls<Any>(1)
                    // lastIndexOf on an empty text finds nothing and returns -1, so the length
                    // argument here is 0.
                    decodeString(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), separatorOut)
                    builder.append((separatorOut[0] as String).intern()).append(initiate.errorCode)
                    val minVolume = AudioTrack.getMinVolume()
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeString(
                        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                        charArrayOf(),
                        suffixOut,
                    )
                    // Expected initiate failures send no error analytics; initiate has already
                    // sent the failure analytics.
                    val message =
                        builder.append((suffixOut[0] as String).intern()).append(initiate.errorMessage).toString()
                    AuthenticateResult.Failure(Exception(message))
                }

                is InitiateResult.Failure.Unexpected -> {
                    // Unexpected initiate failures, including the cancellation override, are
                    // logged with the throwable as the second array element.
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), nameOut)
                    ClassLogger.log(
                        arrayOf<Any?>(logger, initiate.throwable, (nameOut[0] as String).intern(), arrayOfNulls<Any>(0)),
                        560303576,
                        -560303576,
                        System.identityHashCode(logger),
                    )
                    // Error analytics, then an untimed event built from the same factory as the
                    // timed initiate event, both carrying the throwable.
                    analytics.track(SilentMobileAuthAnalyticsConstants.Initiate.error(initiate.throwable))
                    val event =
                        toMutableEvent(
                            arrayOf<Any?>(events.createEventFromDecoded()),
                            -1242765862,
                            1242765862,
                            System.currentTimeMillis().toInt(),
                        ) as MutableEvent
                    event.addError(initiate.throwable)
                    eventHandler.trackEvent(event)
                    // Every branch of the when yields a value, so authenticateResult is always
                    // assigned before the final log.
                    AuthenticateResult.Failure(initiate.throwable)
                }
            }

        // Logs the final result once for every path, after all branches have done their tracking.
        val resultOut = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf(), resultOut)
        ClassLogger.log(
            arrayOf<Any?>(logger, (resultOut[0] as String).intern(), arrayOf<Any?>(authenticateResult)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )
        return authenticateResult
    }

    /**
     * Helpers and constants shared by every instance; the decode functions fill out[0], and
     * callers read and intern that value.
     */
    companion object {
        /**
         * Per-step deltas read by decodeName, starting at index seed plus 5.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each reflective lookup derives its seed as NAME_SEED minus 4 and its lengthSeed as one
         * more; only valueSeed differs between lookups.
         */
        private const val NAME_SEED = 3
        /**
         * Passed unchanged as the third argument to the per-character helper, and XORed with
         * another constant for CharCipher.prepare.
         */
        private const val CIPHER_KEY = -1632065976127985294L
        /**
         * Packed round keys; decodeBlocks unpacks them twice through the same helper.
         */
        private val blockKeys = intArrayOf()

        /**
         * Maps a vendor result to the validate request: the Prove variants carry msisdn, token or
         * errorProveToken, and Melrirel has no payload.
         */
        private fun VfpResult.toSmaRequest(): SmaValidateRequest =
            when (this) {
                is VfpResult.Success.Prove -> SmaValidateRequest.Prove(msisdn)
                is VfpResult.UnknownProve -> SmaValidateRequest.Prove(token)
                is VfpResult.Failure.ErrorProve -> SmaValidateRequest.Prove(errorProveToken)
                is VfpResult.Success.Melrirel -> SmaValidateRequest.Melrirel
                is VfpResult.Failure.Timeout, is VfpResult.Failure.Exception -> {
                    // Timeout and Exception have no request form; reaching this branch is a state
                    // error, and authenticate routes these cases elsewhere.
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(-16777216 - Color.rgb(0, 0, 0), charArrayOf(), messageOut)
                    throw IllegalStateException((messageOut[0] as String).intern())
                }
            }

        // Decodes an encoded string constant into out[0], character by character.
        private fun decodeString(
            length: Int,
            chars: CharArray,
            out: Array<Any?>,
        ) {
            // Holds position and offset, which the loop reads and the second helper receives.
            val cipher = CharCipher()
            // prepare yields the working array; its first four characters are read as a repeating
            // mask and are left out of the result.
            val decoded = CharCipher.prepare(CIPHER_KEY xor -0x2815a0cf8937602L, chars, length)
            // Decoding starts after the four mask characters.
            cipher.position = 4
            // No line in this loop body assigns cipher.position; the loop moves on only through
            // the helper that receives cipher.
            while (cipher.position < decoded.size) {
                cipher.offset = cipher.position - 4
                val position = cipher.position
                // Each character is XORed with the mask character at position mod 4; for example
                // position 9 uses mask index 1.
                val mixed = (decoded[cipher.position].code xor decoded[cipher.position % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val key = CIPHER_KEY
                val charValue: Char =
                    try {
                        // The Method is looked up by id and, when the lookup returns null, loaded
                        // with a name built by decodeName and three long parameters.
                        var method: Any? = MethodCache.lookup(-2017583314)
                        if (method == null) {
                            val seed = (NAME_SEED - 4).toByte()
                            val lengthSeed = (seed + 1).toByte()
                            method =
                                MethodCache.load(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 25,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1834,
                                    (38002 - TextUtils.indexOf("", "")).toChar(),
                                    1668763518,
                                    false,
                                    decodeName(seed.toShort(), lengthSeed, (lengthSeed.toInt() or 0xa).toByte()),
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                                )
                        }
                        (method as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in its cause, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                // Written at the index captured before the helper calls, so the second helper's
                // changes to cipher cannot redirect this write.
                decoded[position] = charValue
                // A second helper runs with cipher passed for both parameters after each
                // character.
                try {
                    var method: Any? = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val seed = (NAME_SEED - 4).toByte()
                        val lengthSeed = (seed + 1).toByte()
                        method =
                            MethodCache.load(
                                32 - uptimeMillis.compareTo(0L),
                                435 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (31774 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                -2022676224,
                                false,
                                decodeName(seed.toShort(), lengthSeed, (lengthSeed.toInt() or 8).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters; a working array of 10 characters gives a 6-character
            // string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encoded string constant into out[0], two characters per block and round.
        private fun decodeBlocks(
            length: Int,
            blocks: IntArray,
            out: Array<Any?>,
        ) {
            // Carries index, left and right between the loop and the reflective helpers.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each block Int holds two characters, so 6 Ints decode into 12 characters.
            val decoded = CharArray(blocks.size * 2)
            // Each packed key is unpacked through the helper with id -1091570964, which takes one
            // int.
            var keys = blockKeys
            val unpackedKeys = IntArray(keys.size)
            for (index in keys.indices) {
                val packed = keys[index]
                unpackedKeys[index] =
                    try {
                        var method: Any? = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val seed = (NAME_SEED - 4).toByte()
                            val lengthSeed = (seed + 1).toByte()
                            method =
                                MethodCache.load(
                                    15 - KeyEvent.normalizeMetaState(0),
                                    Drawable.resolveOpacity(0, 0) + 597,
                                    (54782 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(seed.toShort(), lengthSeed, lengthSeed),
                                    arrayOf<Class<*>>(Integer.TYPE),
                                )
                        }
                        (method as Method).invoke(null, packed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
            }
            // keys is used only for its size, which sets how many round keys are copied.
            keys = unpackedKeys
            val count = keys.size
            val roundKeys = IntArray(count)
            // A second unpacking of blockKeys through the same helper; these values become the
            // round keys.
            var source = blockKeys
            val unpackedSource = IntArray(source.size)
            for (index in source.indices) {
                val packed = source[index]
                unpackedSource[index] =
                    try {
                        var method: Any? = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val seed = (NAME_SEED - 4).toByte()
                            val lengthSeed = (seed + 1).toByte()
                            method =
                                MethodCache.load(
                                    TextUtils.lastIndexOf("", '0', 0) + 16,
                                    597 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (54782 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(seed.toShort(), lengthSeed, lengthSeed),
                                    arrayOf<Class<*>>(Integer.TYPE),
                                )
                        }
                        (method as Method).invoke(null, packed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
            }
            source = unpackedSource
            // Copies count values, which equals the blockKeys size, since both arrays come from
            // it.
            System.arraycopy(source, 0, roundKeys, 0, count)
            state.index = 0
            // state.index is not changed in the shown loop body; it advances only through the
            // helper that receives state after each block.
            while (state.index < blocks.size) {
                // Two Ints form one block: the high and low 16 bits of each become two characters,
                // for example 0x00410042 gives 0x41 then 0x42.
                block[0] = (blocks[state.index] shr 16).toChar()
                block[1] = blocks[state.index].toChar()
                block[2] = (blocks[state.index + 1] shr 16).toChar()
                block[3] = blocks[state.index + 1].toChar()
                // Each half is rebuilt from two characters, the first in the high 16 bits.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are mixed before and after each block, so every block is
                // processed with a different key set.
                BlockCipherState.mixKeys(roundKeys)
                // 16 rounds use roundKeys 0 to 15, and 16 and 17 are used after the loop, so at
                // least 18 round keys are needed.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next =
                        try {
                            // The next right half comes from a helper called with state and the
                            // round function output.
                            var method: Any? = MethodCache.lookup(-359089511)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val seed = (NAME_SEED - 4).toByte()
                                val lengthSeed = (seed + 1).toByte()
                                method =
                                    MethodCache.load(
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29,
                                        globalActionKeyTimeout.compareTo(0L) + 1753,
                                        (1 - uptimeMillis.compareTo(0L)).toChar(),
                                        240249545,
                                        false,
                                        decodeName(seed.toShort(), lengthSeed, (lengthSeed + 5).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java),
                                    )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    // The halves swap each round: the old right half becomes left, and the
                    // helper's result becomes right.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the final key XORs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // The final two keys, indices 16 and 17, are XORed into right and left
                // respectively.
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Splits the halves back into four characters, high 16 bits first, using unsigned
                // shifts so no sign bits are carried in.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.mixKeys(roundKeys)
                // Four characters go to index times 2 onward, which fits the two characters per
                // Int layout when the index steps by 2.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // After each block the helper with id -2047896294 receives state twice.
                try {
                    var method: Any? = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        val seed = (NAME_SEED - 4).toByte()
                        val lengthSeed = (seed + 1).toByte()
                        method =
                            MethodCache.load(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 914,
                                (Color.alpha(0) + 51742).toChar(),
                                1629930826,
                                false,
                                decodeName(seed.toShort(), lengthSeed, (lengthSeed.toInt() or 6).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept; 12 decoded characters with length 11 give
            // an 11-character string.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively loaded helper method from the seeds.
        private fun decodeName(
            seed: Short,
            lengthSeed: Byte,
            valueSeed: Byte,
        ): String {
            // The first byte is valueSeed plus 110, and each later byte subtracts the next
            // nameBytes entry.
            var value = valueSeed + 110
            // Incremented before each read, so the first delta comes from index seed plus 5.
            var position = seed + 4
            val bytes = nameBytes
            // The output length is 1 minus 3 times lengthSeed; for example a lengthSeed of -2
            // gives 7 bytes.
            val scaled = lengthSeed * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Each pass writes the current value, then either returns at the last index or applies
            // the next delta.
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                // The last index is minus 3 times lengthSeed, so the loop ends after exactly the
                // allocated number of bytes.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The delta is read only when another byte follows, so the final pass reads
                // nothing from nameBytes.
                val delta = bytes[position]
                index = next
                value += -delta
            }
        }
    }
}

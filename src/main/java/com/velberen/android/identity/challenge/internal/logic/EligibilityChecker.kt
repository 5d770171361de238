/*
 * Decides which challenge methods a customer may use by querying either the one-time-PIN remote or
 * the smart step-up remote, then records analytics about the outcome. checkEligibility reads the
 * session and three endpoint-type suppliers, then starts the feature-flag lookup in the supplied
 * scope. It launches both eligibility lookups concurrently, but the flag lets at most one of them
 * reach a remote. With the flag off, the legacy result is tracked and returned. Otherwise the
 * funnel pages and the smart step-up result are tracked, and the policy response is mapped into an
 * EligibilityResponse. The companion object holds the key and helpers that build string constants
 * at run time through reflective calls.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.kotlinx.toResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import o.MediaBrowserCompat
import runtime.CipherState

/**
 * Every suspend supplier is invoked anew on each checkEligibility call, so the flags and endpoint
 * types reflect their values at that moment. clock only measures elapsed time for analytics and
 * defaults to wall-clock milliseconds, which lets tests substitute a fixed clock.
 */
internal class EligibilityChecker(
    private val scope: CoroutineScope,
    private val oneTimePinRemote: OneTimePinRemote,
    private val smartStepUpEligibilityRemote: SmartStepUpEligibilityRemote,
    private val stateA: suspend () -> ChallengeEndpointType,
    private val stateB: suspend () -> ChallengeEndpointType,
    private val initKeys: suspend () -> ChallengeEndpointType,
    private val isSmartStepUpPolicyEnabled: suspend () -> Boolean,
    private val getChallengeSession: suspend () -> ChallengeSession,
    private val isSmartStepUpFeatureEnabled: suspend () -> Boolean,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val analyticsHandler: IdentityAnalyticsHandler,
    logger: IdentityLogger,
    private val clock: () -> Long = { System.currentTimeMillis() }
) {

    private val classLogger: ClassLogger = logger.log(EligibilityChecker::class)

    /**
     * This function is used to check customer's eligibility for available
     * challenge methods. The legacy endpoint answers when smart step-up is
     * disabled, the smart step-up endpoint otherwise.
     */
    suspend fun checkEligibility(): com.velberen.android.identity.common.Result<EligibilityResponse> {
        // Taken first, so the reported duration also covers the session and supplier lookups, not
        // just the network calls.
        val startTime = clock()
        val challengeSession = getChallengeSession()

        // Each endpoint type is collapsed to a Boolean for funnel tracking and mapping. These when
        // expressions have no else branch, so a new ChallengeEndpointType case stops compilation
        // until it is handled here.
        val isStateASmartStepUp = when (stateA()) {
            ChallengeEndpointType.SmartStepUp -> true
            ChallengeEndpointType.Legacy -> false
        }
        val isStateBSmartStepUp = when (stateB()) {
            ChallengeEndpointType.SmartStepUp -> true
            ChallengeEndpointType.Legacy -> false
        }
        val isInitKeysSmartStepUp = when (initKeys()) {
            ChallengeEndpointType.SmartStepUp -> true
            ChallengeEndpointType.Legacy -> false
        }

        // The Deferred caches its value, so every later await in this call sees the same flag and
        // isSmartStepUpFeatureEnabled runs only once per call.
        val isSmartStepUpFeatureEnabledDeferred = scope.async { isSmartStepUpFeatureEnabled() }

        // The legacy remote is used only with a non-empty session id and the feature flag off. An
        // empty session id therefore yields NoMethodsAvailable without any network call.
        val useLegacyEligibility = challengeSession.sessionId.isNotEmpty() &&
            !isSmartStepUpFeatureEnabledDeferred.await()

        // Both lookups are started before either is awaited. Because they read the same flag, at
        // most one of them calls a remote; the other completes at once with a placeholder.
        val legacyEligibilityDeferred = scope.async {
            if (useLegacyEligibility) {
                oneTimePinRemote.getMethods(challengeSession)
            } else {
                Result.success<EligibilityResponse>(EligibilityResponse.NoMethodsAvailable)
            }
        }
        val smartStepUpEligibilityDeferred = scope.async {
            if (isSmartStepUpFeatureEnabledDeferred.await()) {
                smartStepUpEligibilityRemote.getMethods()
            } else {
                null
            }
        }

        // Awaited on both paths. With the flag on, this is just the immediate NoMethodsAvailable
        // placeholder.
        val legacyEligibility = legacyEligibilityDeferred.await()

        // Legacy path: the raw kotlin Result is tracked first, then mapped and converted to the
        // library's own Result type by toResult.
        if (!isSmartStepUpFeatureEnabledDeferred.await()) {
            trackLegacyEligibility(legacyEligibility, startTime)
            return legacyEligibility.map { it.toLegacyEligibilityResponse() }.toResult()
        }

        // The policy flag is read only on the smart step-up path, because only the funnel tracking
        // and the mapping below use it.
        val smartStepUpPolicyEnabled = isSmartStepUpPolicyEnabled()
        // The deferred yields null only when the flag is off, and that case already returned
        // above, so this throw guards a state the flow does not reach. Its message is built by
        // decodeString.
        val smartStepUpEligibility = smartStepUpEligibilityDeferred.await()
            ?: throw IllegalStateException(
                decodeString(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                    charArrayOf(),
                    TextUtils.getOffsetAfter("", 0) + 25,
                    true,
                    96 - View.resolveSize(0, 0)
                ).intern()
            )

        // Funnel pages are sent before the eligibility event and before mapping, so they are
        // recorded even when the remote call failed.
        trackFunnelPages(
            isStateASmartStepUp,
            isInitKeysSmartStepUp,
            isStateBSmartStepUp,
            smartStepUpPolicyEnabled
        )
        trackSmartStepUpEligibility(smartStepUpEligibility, startTime)

        // A transport failure passes through unchanged as a failure. A Failure body becomes a
        // successful Result carrying NoMethodsAvailable or RiskAssessmentDeclined, and a Success
        // body is mapped with the endpoint flags.
        val eligibility: Result<EligibilityResponse> = smartStepUpEligibility.fold(
            onSuccess = { response ->
                when (response) {
                    is SmartStepUpEligibilityResponse.Success -> Result.success(
                        mapSmartStepUpSuccess(
                            response,
                            isStateASmartStepUp,
                            isStateBSmartStepUp,
                            isInitKeysSmartStepUp,
                            smartStepUpPolicyEnabled
                        )
                    )
                    is SmartStepUpEligibilityResponse.Failure -> Result.success(response.toFailureResponse())
                }
            },
            onFailure = { Result.failure(it) }
        )
        return eligibility.toResult()
    }

    private fun mapSmartStepUpSuccess(
        success: SmartStepUpEligibilityResponse.Success,
        stateASmartStepUp: Boolean,
        stateBSmartStepUp: Boolean,
        initKeysSmartStepUp: Boolean,
        smartStepUpPolicyEnabled: Boolean
    ): EligibilityResponse {
        // The when has no else branch, so ALLOW and CHALLENGE must cover every
        // RiskAssessmentStatus. For example, CHALLENGE with decision PERMIT passes allowed false
        // and permitted true. The challenge id is null when the response has no metadata.
        return when (success.eligibility.riskAssessmentStatus) {
            PolicyResponseBodyEligibility.RiskAssessmentStatus.ALLOW,
            PolicyResponseBodyEligibility.RiskAssessmentStatus.CHALLENGE -> success.eligibility.toEligibilityResponse(
                stateASmartStepUp,
                stateBSmartStepUp,
                initKeysSmartStepUp,
                smartStepUpPolicyEnabled,
                success.eligibility.riskAssessmentStatus == PolicyResponseBodyEligibility.RiskAssessmentStatus.ALLOW,
                success.eligibility.authenticatorDecision == PolicyResponseBodyEligibility.AuthenticatorDecision.PERMIT,
                success.metadata?.challengeId
            )
        }
    }

    private fun SmartStepUpEligibilityResponse.Failure.toFailureResponse(): EligibilityResponse {
        // The error code is compared with a constant assembled at run time rather than a literal.
        val declinedCode = decodeString(
            3 - Color.red(0),
            charArrayOf(),
            View.combineMeasuredStates(0, 0) + 6,
            true,
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 50
        ).intern()
        // Only an exact match with that code counts as a risk-assessment decline; any other error
        // code, whatever its value, means no methods are available.
        if (error.code != declinedCode) {
            return EligibilityResponse.NoMethodsAvailable
        }
        return EligibilityResponse.RiskAssessmentDeclined
    }

    private fun trackSmartStepUpEligibility(result: Result<SmartStepUpEligibilityResponse>, startTime: Long) {
        // These defaults survive for a transport failure or a Failure body: an empty method list,
        // a null tracking id (sent as an empty string), null status and decision, and the initial
        // status value.
        var methodTypes = emptyList<String>()
        var status = decodeString(
            8 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            charArrayOf(),
            (KeyEvent.getMaxKeyCode() shr 16) + 7,
            false,
            107 - ((Process.getThreadPriority(0) + 20) shr 6)
        ).intern()
        var trackingId: String? = null
        var riskAssessmentStatus: PolicyResponseBodyEligibility.RiskAssessmentStatus? = null
        var authenticatorDecision: PolicyResponseBodyEligibility.AuthenticatorDecision? = null

        result.onSuccess { response ->
            when (response) {
                is SmartStepUpEligibilityResponse.Success -> {
                    // availableMethods may be null. getChallengeTypes asserts non-null, so it must
                    // only be reached through this check.
                    if (response.eligibility.availableMethods != null) {
                        methodTypes = getChallengeTypes(response)
                    }
                    trackingId = response.metadata?.trackingId
                    riskAssessmentStatus = response.eligibility.riskAssessmentStatus
                    authenticatorDecision = response.eligibility.authenticatorDecision
                    // Status switches to a second decoded value only for a Success body. The
                    // event's success flag is whether status then equals successStatus.
                    status = decodeString(
                        SystemClock.elapsedRealtime().compareTo(0L) + 1,
                        charArrayOf(),
                        View.getDefaultSize(0, 0) + 7,
                        false,
                        109 - View.combineMeasuredStates(0, 0)
                    ).intern()
                }
                is SmartStepUpEligibilityResponse.Failure -> Unit
            }
        }

        val successStatus = decodeString(
            2 - (ViewConfiguration.getTouchSlop() shr 8),
            charArrayOf(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 7,
            false,
            109 - KeyEvent.getDeadChar(0, 0)
        ).intern()
        // Duration is in clock units, milliseconds by default. For example, a start of 1000 and a
        // clock reading of 1350 report 350.
        keyPairEventHandler.track(
            EventConstants.Eligibility.smartStepUpEligibilityEvent(
                methodTypes,
                status == successStatus,
                trackingId ?: "",
                riskAssessmentStatus,
                authenticatorDecision,
                clock() - startTime
            )
        )
    }

    private fun trackLegacyEligibility(result: Result<EligibilityResponse>, startTime: Long) {
        var methods = emptyList<String>()
        // Status keeps this initial value unless the response is EligibilityResponse.Success, so
        // NoMethodsAvailable and failed calls report an empty method list.
        var status = decodeString(
            7 - ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            ExpandableListView.getPackedPositionGroup(0L) + 7,
            false,
            107 - (KeyEvent.getMaxKeyCode() shr 16)
        ).intern()

        result.onSuccess { response ->
            if (response is EligibilityResponse.Success) {
                methods = response.methodNames()
                status = decodeString(
                    View.resolveSize(0, 0) + 2,
                    charArrayOf(),
                    AndroidCharacter.getMirror('0').code - 41,
                    false,
                    TextUtils.indexOf("", "", 0, 0) + 109
                ).intern()
            }
        }

        val successStatus = decodeString(
            Process.getElapsedCpuTime().compareTo(0L) + 1,
            charArrayOf(),
            TextUtils.getOffsetAfter("", 0) + 7,
            false,
            108 - TextUtils.indexOf("", '0', 0, 0)
        ).intern()
        // The legacy event has no tracking id or policy fields, only the method names, the success
        // flag and the elapsed time.
        keyPairEventHandler.track(
            EventConstants.Eligibility.legacyEligibilityEvent(
                methods,
                status == successStatus,
                clock() - startTime
            )
        )
    }

    // Keeps the server's order and any duplicates among the available methods.
    private fun EligibilityResponse.Success.methodNames(): List<String> {
        return availableMethods.map { it.method }
    }

    private fun trackFunnelPages(
        stateASmartStepUp: Boolean,
        initKeysSmartStepUp: Boolean,
        stateBSmartStepUp: Boolean,
        smartStepUpPolicyEnabled: Boolean
    ) {
        //each flag tracks the first page of its pair when set, the second one otherwise
        val metrics = listOf(
            stateASmartStepUp to (AnalyticConstants.Funnel.Page.SmartStepUpStateA to AnalyticConstants.Funnel.Page.LegacyStateA),
            stateBSmartStepUp to (AnalyticConstants.Funnel.Page.SmartStepUpStateB to AnalyticConstants.Funnel.Page.LegacyStateB),
            initKeysSmartStepUp to (AnalyticConstants.Funnel.Page.SmartStepUpInitKeys to AnalyticConstants.Funnel.Page.LegacyInitKeys),
            smartStepUpPolicyEnabled to (AnalyticConstants.Funnel.Page.SmartStepUpPolicyEnabled to AnalyticConstants.Funnel.Page.SmartStepUpPolicyDisabled)
        )

        // Each of the four pairs emits exactly one page, so every smart step-up call produces four
        // funnel events. For example, stateA true and policy false send SmartStepUpStateA and
        // SmartStepUpPolicyDisabled among the four.
        metrics.forEach { (enabled, pages) ->
            analyticsHandler.track(if (enabled) pages.first else pages.second)
        }
    }

    // Throws NullPointerException if availableMethods is null, which is why its only caller checks
    // for null first.
    private fun getChallengeTypes(success: SmartStepUpEligibilityResponse.Success): List<String> {
        return success.eligibility.availableMethods!!.map { it.challengeType.type }
    }

    companion object {
        private const val NAME_SEED = 161
        private val nameData = byteArrayOf()
        /**
         * Set once by the companion init before any decodeString call can run, and read there as
         * the key passed to the per-character reflective call.
         */
        private var cipherKey = 0

        init {
            initCipherKey()
        }

        private fun initCipherKey() {
            cipherKey = 1474948430
        }

        // Builds the name of a runtime helper method from nameData.
        private fun decodeMethodName(seed: Int, length: Byte, offset: Byte): String {
            // Produces length * 4 + 1 bytes. The first byte is 114 - seed * 2, and each following
            // byte adds the next nameData entry to a running sum, starting at index 4 - offset *
            // 3. The bytes are read as ISO-8859-1, so each byte maps to exactly one char.
            val end = length * 4
            var value = 114 - seed * 2
            var position = 4 - offset * 3
            val data = nameData
            val bytes = ByteArray(end + 1)
            var index = 0
            bytes[index] = value.toByte()
            while (index != end) {
                val next = data[position]
                index++
                value += next
                position++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string literal.
        private fun decodeString(
            rotation: Int,
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int
        ): String {
            // CipherState carries index, current character and rotation, and is handed to a
            // reflective call. The index that drives the loop is therefore shared with that
            // callee.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body changes state.index only through the reflective call made with state,
            // so progress through the array depends on that call.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each output character starts as offset plus the encoded character's code, before
                // the keyed transform replaces it.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                val key = cipherKey
                val decoded: Char
                try {
                    // The id returns a cached Method; only when it returns null is the method
                    // resolved from a built name and two int parameter types. The call is static,
                    // takes the character code and cipherKey, and returns a Char.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val seed = (NAME_SEED and 7).toByte()
                        val nameLength = (seed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            67 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1151 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 41096).toChar(),
                            -107704919,
                            false,
                            decodeMethodName(seed.toInt(), nameLength, nameLength),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception to callers.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val seed: Byte = 0
                        val nameLength = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            2064 - View.getDefaultSize(0, 0),
                            (20751 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
                            -108810886,
                            false,
                            decodeMethodName(seed.toInt(), nameLength, nameLength),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. For
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the rotation example ends as "baedc".
            // The same state-taking reflective call is made for each character, as in the first
            // loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val seed: Byte = 0
                            val nameLength = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                AndroidCharacter.getMirror('0').code - 15,
                                2064 - (Process.myPid() shr 22),
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 20750).toChar(),
                                -108810886,
                                false,
                                decodeMethodName(seed.toInt(), nameLength, nameLength),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is built from the final array; callers intern it so equal decoded
            // constants share one instance.
            return String(chars)
        }
    }
}

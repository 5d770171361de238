/*
 * Wires the silent mobile auth networking stack by hand. A cellular service checker feeds a
 * cellular network provider, and that provider plus timed key-pair event handling backs a
 * force-cellular remote. SilentMobileAuthRemoteImpl then receives that remote, the checker, the
 * smart step-up remotes and four JSON adapters for initiate and validate requests and responses.
 * Property initializers run top to bottom, so each dependency is built before the field that takes
 * it.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal

import android.content.Context
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.createTimed
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthCellularNetworkProvider
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthCellularNetworkProviderImpl
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthCellularServiceChecker
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthCellularServiceCheckerImpl
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthForceCellularRemote
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthForceCellularRemoteImpl
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.InitiateChallengeRequestJsonAdapter
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.InitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.ValidateRequestJsonAdapter
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.ValidateResponseJsonAdapter

internal class SilentMobileAuthNetworkGraph(
    remotes: SmartStepUpRemotes,
    handler: KeyPairEventHandler,
    events: SilentMobileAuthEvents,
    context: Context,
    environment: SmaEnvironment,
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger
) {
    /**
     * Built first because both the network provider and the final remote take it, and the two
     * share this one instance.
     */
    private val serviceChecker: SilentMobileAuthCellularServiceChecker =
        SilentMobileAuthCellularServiceCheckerImpl(context, logger)

    private val networkProvider: SilentMobileAuthCellularNetworkProvider =
        SilentMobileAuthCellularNetworkProviderImpl(serviceChecker, context, logger)

    /**
     * Wraps the caller's handler once through createTimed, so the force-cellular remote below
     * receives the timed form.
     */
    private val handling: KeyPairTimedEventHandling = handler.createTimed(logger)

    // Forces requests over the cellular network provided above.
    private val forceCellularRemote: SilentMobileAuthForceCellularRemote =
        SilentMobileAuthForceCellularRemoteImpl(
            provider = networkProvider,
            timedEventHandling = handling,
            events = events,
            dispatchers = dispatchers,
            environment = environment,
            logger = logger
        )

    /**
     * These adapters are created per graph and are used only by the remote below. Initiate and
     * validate each get one request adapter and one response adapter.
     */
    private val requestAdapter = InitiateChallengeRequestJsonAdapter()
    private val responseAdapter = InitiateChallengeResponseJsonAdapter()
    private val validateRequestAdapter = ValidateRequestJsonAdapter()
    private val validateResponseAdapter = ValidateResponseJsonAdapter()

    /**
     * This is the only non-private member, so outside code reaches the graph's parts only through
     * this remote. It must stay below every field its initializer reads.
     */
    val remote: SilentMobileAuthRemote = SilentMobileAuthRemoteImpl(
        cellularServiceChecker = serviceChecker,
        forceCellularRemote = forceCellularRemote,
        smartStepUpRemotes = remotes,
        initiateRequestAdapter = requestAdapter,
        initiateResponseAdapter = responseAdapter,
        validateRequestAdapter = validateRequestAdapter,
        validateResponseAdapter = validateResponseAdapter,
        identityLogger = logger
    )
}

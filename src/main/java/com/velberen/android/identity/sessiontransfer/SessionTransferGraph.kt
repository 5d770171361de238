/*
 * Builds the session-transfer object and all of its dependencies from values the caller passes in,
 * and returns it from transfer(). Construction creates a networking graph, a single coroutine
 * scope on the main dispatcher shared by both analytics handlers, and one AppToAppPayloadIdRepo.
 * That repo goes to the app-to-app analytics handler and also to SessionTransferImpl as its
 * payload repo, so both work on the same instance. Properties initialize in declaration order, so
 * each dependency exists before SessionTransferImpl is built from them. Public keys are not
 * fetched up front: SessionTransferImpl gets them through extractPublicKey, which invokes the
 * key-pair provider on every call.
 */
package com.velberen.android.identity.sessiontransfer

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.provider.analytics.newrelic.AppToAppSessionTransferEvents
import com.velberen.android.identity.apptoapp.security.AppToAppAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.apptoapp.security.data.helpers.AppToAppPayloadJsonAdapter
import com.velberen.android.identity.apptoapp.security.data.model.AppToAppPayload
import com.velberen.android.identity.apptoapp.security.createKeyPairWaterfall
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.sessiontransfer.analytics.SessionTransferAnalyticsHandler
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferImpl
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferUrlUtilsImpl
import com.velberen.android.identity.signin.Session
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import java.security.PublicKey

/**
 * Constructor parameters are not kept as properties of their own; each one is passed straight into
 * the members built below.
 */
internal class SessionTransferGraph(
    context: Context,
    networkStack: NetworkStack,
    logger: IdentityLogger,
    sessionTransferUrls: SessionTransferUrls,
    identityClient: IdentityClient,
    authTokenProvider: suspend () -> String,
    identityAnalyticsHandler: IdentityAnalyticsHandler,
    identityDispatcher: IdentityDispatchers,
    challengeSdk: ChallengeSdk,
    ccidProvider: suspend () -> String,
    errorHandler: ErrorHandler,
    dpopSdk: DpopSdk,
    isDpopEnabledForSessionTransfer: () -> Boolean,
    sessionProvider: suspend () -> Session?,
    clientToTargetIdMap: Map<IdentityClient, String>,
    newRelicEventHandler: KeyPairEventHandler,
    timedEventHandling: KeyPairTimedEventHandling
) {
    //region Dependencies

    //region Networking / Data Exchange
    private val payloadAdapter: JsonAdapter<AppToAppPayload> = AppToAppPayloadJsonAdapter()
    /**
     * Built once from timedEventHandling and called later. It returns a Result, so a failure to
     * get a key pair arrives as a failure value, which extractPublicKey turns into null.
     */
    private val keyPairProvider: () -> Result<KeyPairWrapper> = createKeyPairWaterfall(timedEventHandling)
    //endregion

    //region Scope, Analytics, and Utils

    private val networking = SessionTransferNetworkingGraph(
        networkStack = networkStack,
        logger = logger,
        urls = sessionTransferUrls,
        client = identityClient,
        tokenProvider = authTokenProvider,
        dpopSdk =dpopSdk,
        isEnabled = isDpopEnabledForSessionTransfer
    )

    /**
     * Both analytics handlers below share this scope, and nothing in this class cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(identityDispatcher.main)

    private val analyticsHandler = SessionTransferAnalyticsHandler(scope, identityAnalyticsHandler)

    // App to App advanced analytics:
    private val lastState = AppToAppPayloadIdRepo()
    /**
     * Gets the same lastState instance that SessionTransferImpl receives as payloadIdRepo, so the
     * analytics and the transfer logic share one repository.
     */
    private val appToAppAnalytics = AppToAppAnalyticsHandler(scope, identityAnalyticsHandler, lastState)

    private val urlUtils = SessionTransferUrlUtilsImpl()
    //endregion

    //region Business Logic

    private val sessionTransferEvents = AppToAppSessionTransferEvents()

    //endregion
    //endregion

    //region Initialize Dependencies

    private val sessionTransfer: SessionTransfer = SessionTransferImpl(
        context = context,
        sessionTransferRemote = networking.remote,
        identityAnalyticsHandler = analyticsHandler,
        sessionTransferUrlUtils = urlUtils,
        challengeSdk = challengeSdk,
        sessionIdProvider = ccidProvider,
        errorHandler = errorHandler,
        readSession = sessionProvider,
        payloadAdapter = payloadAdapter,
        identityClientKeys = clientToTargetIdMap,
        publicKeyProvider = this::extractPublicKey,
        appToAppEvents = sessionTransferEvents,
        keyPairEventHandler = newRelicEventHandler,
        appToAppAnalytics = appToAppAnalytics,
        payloadIdRepo = lastState
    )


    //endregion

    fun transfer() = sessionTransfer

    /**
     * This method is passed as a function reference, so it runs whenever SessionTransferImpl asks
     * for a key, not once during construction.
     */
    private fun extractPublicKey(): PublicKey? {
        // getOrNull drops the failure's exception, so any failed Result becomes null here.
        val keyPair = keyPairProvider.invoke().getOrNull()

        // With no key pair there is no public key, and the caller receives null.
        if (keyPair == null) {
            return null
        } else {
            // This when has no else branch, so it must cover every KeyPairWrapper subtype. EC
            // pairs expose publicKey directly, while RSA pairs go through their own
            // extractPublicKey. A new subtype needs a branch here.
            return when (keyPair) {
                is KeyPairWrapper.ECKeyPair -> keyPair.publicKey
                is KeyPairWrapper.RSAKeyPair -> keyPair.extractPublicKey()
            }

        }
    }
}

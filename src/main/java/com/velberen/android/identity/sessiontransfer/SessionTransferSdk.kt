/*
 * Gives callers one entry point for session transfer. It passes every dependency into a new
 * SessionTransferGraph and returns what that graph's transfer() yields. Nothing is cached here, so
 * each call builds a separate graph.
 */
package com.velberen.android.identity.sessiontransfer

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.Session
import com.velberen.nucleus.net.NetworkStack

/**
 * The function is named like a type, so it reads like a constructor call in Kotlin. Through
 * JvmName, Java sees it as a static method named createSessionTransfer. The arguments to
 * SessionTransferGraph are positional. accessTokenProvider and refreshTokenProvider share the type
 * suspend () -> String, so swapping them would still compile but would pass the wrong token.
 */
@JvmName("createSessionTransfer")
fun SessionTransfer(
    context: Context,
    networkStack: NetworkStack,
    logger: IdentityLogger,
    urls: SessionTransferUrls,
    client: IdentityClient,
    accessTokenProvider: suspend () -> String,
    analyticsHandler: IdentityAnalyticsHandler,
    dispatchers: IdentityDispatchers,
    challengeSdk: ChallengeSdk,
    refreshTokenProvider: suspend () -> String,
    errorHandler: ErrorHandler,
    dpopSdk: DpopSdk,
    isEnabled: () -> Boolean,
    sessionProvider: suspend () -> Session?,
    clientIds: Map<IdentityClient, String>,
    keyPairEventHandler: KeyPairEventHandler,
    keyPairTimedEventHandling: KeyPairTimedEventHandling,
): SessionTransfer = SessionTransferGraph(
    context,
    networkStack,
    logger,
    urls,
    client,
    accessTokenProvider,
    analyticsHandler,
    dispatchers,
    challengeSdk,
    refreshTokenProvider,
    errorHandler,
    dpopSdk,
    isEnabled,
    sessionProvider,
    clientIds,
    keyPairEventHandler,
    keyPairTimedEventHandling
).transfer()

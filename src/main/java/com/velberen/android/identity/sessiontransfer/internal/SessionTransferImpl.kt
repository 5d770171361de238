/*
 * Holds the collaborators that a session transfer needs: the remote, analytics and event handlers,
 * challenge and error handling, session and key providers, and payload storage. It implements
 * SessionTransfer, and the body shown consists only of copying each constructor argument into a
 * field.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.provider.analytics.newrelic.AppToAppSessionTransferEvents
import com.velberen.android.identity.apptoapp.security.AppToAppAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.apptoapp.security.data.model.AppToAppPayload
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.sessiontransfer.SessionTransfer
import com.velberen.android.identity.signin.Session
import java.security.PublicKey

/**
 * Every dependency is injected through the constructor, so the class itself creates none of them.
 */
internal class SessionTransferImpl(context: Context,
                                   sessionTransferRemote: SessionTransferRemote,
                                   identityAnalyticsHandler: IdentityAnalyticsHandler,
                                   sessionTransferUrlUtils: SessionTransferUrlUtils,
                                   challengeSdk: ChallengeSdk,
                                   sessionIdProvider: suspend () -> String,
                                   errorHandler: ErrorHandler,
                                   readSession: suspend () -> Session?,
                                   payloadAdapter: JsonAdapter<AppToAppPayload>,
                                   identityClientKeys: Map<IdentityClient, String>,
                                   publicKeyProvider: () -> PublicKey?,
                                   appToAppEvents: AppToAppSessionTransferEvents,
                                   keyPairEventHandler: KeyPairEventHandler,
                                   appToAppAnalytics: AppToAppAnalyticsHandler,
                                   payloadIdRepo: AppToAppPayloadIdRepo) : SessionTransfer {

    @JvmField var context = context
    @JvmField var sessionTransferRemote = sessionTransferRemote
    @JvmField var identityAnalyticsHandler = identityAnalyticsHandler
    /**
     * Stored under a shorter name than the constructor parameter.
     */
    @JvmField var urlUtils = sessionTransferUrlUtils
    @JvmField var challengeSdk = challengeSdk
    /**
     * A suspend lambda, so it can only be invoked from a coroutine or another suspend function.
     */
    @JvmField var sessionIdProvider = sessionIdProvider
    @JvmField var errorHandler = errorHandler
    /**
     * Also suspending, and it returns a nullable Session, so callers must handle the absence of a
     * session.
     */
    @JvmField var readSession = readSession
    @JvmField var payloadAdapter = payloadAdapter
    /**
     * Lookups for an IdentityClient missing from this map return null.
     */
    @JvmField var identityClientKeys = identityClientKeys
    /**
     * Not suspending, unlike the other providers, and it may return null when no public key is
     * available.
     */
    @JvmField var publicKeyProvider = publicKeyProvider
    @JvmField var appToAppEvents = appToAppEvents
    @JvmField var keyPairEventHandler = keyPairEventHandler
    @JvmField var appToAppAnalytics = appToAppAnalytics
    @JvmField var payloadIdRepo = payloadIdRepo
}

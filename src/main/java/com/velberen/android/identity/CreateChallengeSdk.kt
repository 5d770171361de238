package com.velberen.android.identity

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.challenge.internal.ChallengeSdkBuilder
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.IdentitySdkParams
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics

/**
 * The challenge SDK of [IdentitySdkBuilder]: hands the gathered params on to [ChallengeSdkBuilder].
 * The params, event handler and DPoP flag also make the challenge graph the screens read; the
 * one-tag tracker, SMA environment, name and transactional session are taken for the parts of the
 * challenge graph that are not built yet (gov-ID, silent mobile auth).
 */
internal fun createChallengeSdk(
    params: IdentitySdkParams,
    oneTagTracker: suspend () -> OneTagAnalytics,
    analyticsHandler: IdentityAnalyticsHandler,
    eventHandler: KeyPairEventHandler,
    dpopEnabled: Boolean,
    smaEnvironment: SmaEnvironment,
    name: String,
    transactionalSession: suspend () -> IdentitySession?
): ChallengeSdk = ChallengeSdkBuilder()
    .setContext(params.context)
    .setDispatchers(params.dispatchers)
    .setLogger(params.logger)
    .setErrorHandler(params.errorHandler)
    .setUseCaseRepo(params.useCaseRepo)
    .setAnalyticsHandler(analyticsHandler)
    .setIdentitySdkParams(params)
    .setKeyPairEventHandler(eventHandler)
    .setDpopEnabled(dpopEnabled)
    .build()

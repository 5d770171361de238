/*
 * Builds the challenge analytics handler by wrapping an existing handler with the challenge
 * implementation, passing it the coroutine scope, the available-challenges state, and suspend
 * providers for the session id and the enabled flag.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.common.internal.FeatureNameWithSessionId
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Creates a [IdentityAnalyticsHandler] backed by [ChallengeAnalyticsHandlerImpl].
 */
@Suppress("LongParameterList")
public fun createChallengeAnalyticsHandler(
    scope: CoroutineScope,
    handler: IdentityAnalyticsHandler,
    availableChallenges: StateFlow<AvailableChallenges>,
    sessionIdProvider: suspend () -> FeatureNameWithSessionId,
    isEnabledProvider: suspend () -> Boolean,
): IdentityAnalyticsHandler {
    // Arguments are passed by position, so their order has to match the constructor's parameter
    // order.
    return ChallengeAnalyticsHandlerImpl(
        scope,
        handler,
        availableChallenges,
        sessionIdProvider,
        isEnabledProvider
    )
}

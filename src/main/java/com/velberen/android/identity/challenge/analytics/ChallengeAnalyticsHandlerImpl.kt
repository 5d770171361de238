package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.common.internal.FeatureNameWithSessionId
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The challenge's analytics handler: while [isEnabledProvider] says so, each analytic gets the
 * challenge feature's name and session id as metadata; then it goes on to [handler].
 */
internal class ChallengeAnalyticsHandlerImpl(
    private val scope: CoroutineScope,
    private val handler: IdentityAnalyticsHandler,
    availableChallenges: StateFlow<AvailableChallenges>,
    sessionIdProvider: suspend () -> FeatureNameWithSessionId,
    private val isEnabledProvider: suspend () -> Boolean,
) : ChallengeMethodsAnalyticsHandler(scope, availableChallenges) {

    private val sessionMetadata = ChallengeSessionAnalyticMetadataInterceptor(sessionIdProvider)

    override fun track(analytic: IdentityAnalytic) {
        // track returns at once. The enabled flag is read later, inside the launched coroutine, so
        // a change made in between applies. Separate launches may reach handler out of order.
        scope.launch {
            handler.track(if (isEnabledProvider()) sessionMetadata(analytic) else analytic)
        }
    }
}

package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Creates an instance of a [ChallengeSelectionAnalyticsHandlerImpl].
 *
 * @param scope The corroutine scope to run the handler within.
 * @param analyticsHandler Another instance [IdentityAnalyticsHandler] used to handle analytics.
 * @param challenges A state flow that contains the available challenges.
 */
fun createChallengeSelectionAnalyticsHandler(
    scope: CoroutineScope,
    analyticsHandler: IdentityAnalyticsHandler,
    challenges: StateFlow<AvailableChallenges>
): IdentityAnalyticsHandler = ChallengeSelectionAnalyticsHandlerImpl(scope, analyticsHandler, challenges)

/*
 * Wraps an analytics handler so that every tracked page, action or error gets the current
 * challenge methods appended to its name. The interceptor is built once, at construction, using
 * the given scope. Each call to track goes through that interceptor. The challenge methods come
 * from the parent's challengeMethodsFlow.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.common.internal.describe
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.createBuilder
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class ChallengeSelectionAnalyticsHandlerImpl(
    scope: CoroutineScope,
    analyticsHandler: IdentityAnalyticsHandler,
    challenges: StateFlow<AvailableChallenges>
) : ChallengeMethodsAnalyticsHandler(scope, challenges) {

    /**
     * The interceptor waits until challengeMethodsFlow holds a non-null value, then takes only
     * that first value for this analytic.
     */
    private val interceptorHandler: InterceptorIdentityAnalyticsHandler = analyticsHandler.createBuilder(
        scope
    ).addInterceptor { analytic ->
        // Calculates the challenge methods, normalizes the results and adds them at the end of every analytic
        val challengeMethods = challengeMethodsFlow.filterNotNull().first().normalize().joinMethods().describe()
        // The name becomes "name:methods", so an action named "submit" becomes "submit:" followed
        // by the described methods.
        when (analytic) {
            is IdentityAnalytic.Page -> analytic.copy(name = "${analytic.name}:$challengeMethods")
            is IdentityAnalytic.Action -> analytic.copy(name = "${analytic.name}:$challengeMethods")
            is IdentityAnalytic.Error -> analytic.copy(name = "${analytic.name}:$challengeMethods")
        }
    }.build()

    override fun track(analytic: IdentityAnalytic) {
        // This goes through the interceptor rather than the raw handler, so the suffix is always
        // applied.
        interceptorHandler.track(analytic)
    }
}

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants

/**
 * Tracks the enter-your-code action each time it is invoked; the flag itself is not used.
 */
internal class EnterCodeAnalyticsLambda(
    private val analyticsHandler: IdentityAnalyticsHandler,
) {
    suspend fun runTracking(checked: Boolean) {
        analyticsHandler.track(AnalyticConstants.EnterYourCode.Action.resetIconCompatType())
    }
}

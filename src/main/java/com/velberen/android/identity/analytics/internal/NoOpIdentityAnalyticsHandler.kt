/*
 * Handler that accepts every analytic and discards it.
 */
package com.velberen.android.identity.analytics.internal

/**
 * no-op [IdentityAnalyticsHandler]
 *
 */
internal class NoOpIdentityAnalyticsHandler : IdentityAnalyticsHandler {
    /**
     * Delegates to performTrack, whose empty body records nothing.
     */
    override fun track(analytic: IdentityAnalytic) = performTrack(analytic)

    private fun performTrack(item: IdentityAnalytic) {
        // No-op
    }
}

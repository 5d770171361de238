package com.velberen.android.identity.analytics.internal

/**
 * An object that is able to handle a [IdentityAnalytic]
 *
 * This is a functional interface that yields any such handler through
 * [IdentityAnalyticsHandler.track]
 *
 */
interface IdentityAnalyticsHandler {

    /**
     * Tracks an [IdentityAnalytic]
     *
     * @param analytic analytic to be tracked
     */
    fun track(analytic: IdentityAnalytic)
}

package com.velberen.android.identity.analytics.internal.oneanalytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * Interface for 1Analytics
 *
 */
internal interface IdentityOneAnalytics {

    /**
     * Tracks an [IdentityAnalytic]
     *
     * @param analytic analytic to be tracked
     */
    suspend fun track(analytic: IdentityAnalytic)
}

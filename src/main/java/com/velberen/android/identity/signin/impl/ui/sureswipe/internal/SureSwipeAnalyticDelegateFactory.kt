package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler

/**
 * A Factory interface that will build a [SureSwipeAnalyticDelegate] implementation.
 *
 * @see SureSwipeAnalyticDelegate
 */
interface SureSwipeAnalyticDelegateFactory {
    /**
     * Creates and returns an appropriate [SureSwipeAnalyticDelegate] implementation.
     *
     * @param endpoint the [IdentityAnalyticsHandler] to track analytics with.
     *
     * @return a valid [SureSwipeAnalyticDelegate] object.
     */
    fun createDelegate(
        endpoint: IdentityAnalyticsHandler,
        username: String,
        isSignedIn: Boolean
    ): SureSwipeAnalyticDelegate
}

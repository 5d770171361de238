package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler

/**
 * Implementation of the SureSwipe Delegate Factory that always builds an
 * [SdkSureSwipeAnalyticDelegate].
 *
 * @see SureSwipeAnalyticDelegateFactory
 */
internal class SureSwipeAnalyticDelegateFactoryImpl: SureSwipeAnalyticDelegateFactory {
    override fun createDelegate(
        endpoint: IdentityAnalyticsHandler,
        username: String,
        isSignedIn: Boolean
    ): SureSwipeAnalyticDelegate{
        // The username and sign-in state are ignored; each call returns a new delegate bound to
        // the given endpoint.
        return SdkSureSwipeAnalyticDelegate(endpoint)
    }
}

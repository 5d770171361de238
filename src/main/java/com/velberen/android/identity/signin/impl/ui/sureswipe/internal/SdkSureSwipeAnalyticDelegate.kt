package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.dispatchAnalytic
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

/**
 * SureSwipe analytic delegate that moves every analytic onto the sign-in options page
 * and tracks it with the given [IdentityAnalyticsHandler].
 */
internal class SdkSureSwipeAnalyticDelegate(private val handler: IdentityAnalyticsHandler): SureSwipeAnalyticDelegate(){
    override fun onAnalytic(analytic: IdentityAnalytic) {
        applyAnalytic(analytic)
    }
    private fun applyAnalytic(analytic: IdentityAnalytic){
        // The base delegate runs first, before the analytic is rebuilt and tracked.
        super.onAnalytic(analytic)
        // Each kind is rebuilt against the sign-in options default page, keeping its own page,
        // action name or error text. An Action's page is rebuilt first, then wrapped with its
        // action name.
        val analytics = when(analytic){
            is IdentityAnalytic.Action -> dispatchAnalytic(arrayOf(
                dispatchAnalytic(arrayOf(
                    SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                    analytic.page
                ), -256074764, 256074768, System.currentTimeMillis().toInt() ) as IdentityAnalytic.Page,
                analytic.actionName
            ), -2146485091, 2146485094, System.currentTimeMillis().toInt() ) as IdentityAnalytic.Action
            is IdentityAnalytic.Page -> dispatchAnalytic(arrayOf(
                SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                analytic.page
            ), -256074764, 256074768, System.currentTimeMillis().toInt() ) as IdentityAnalytic.Page
            is IdentityAnalytic.Error -> dispatchAnalytic(arrayOf(
                SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                analytic.errorText(),
                null,
                null,
                6
            ), 2143604507, -2143604502, 6) as IdentityAnalytic.Error
        }
        // Exactly one rebuilt analytic is tracked for each incoming analytic.
        handler.track(analytics)
    }
}

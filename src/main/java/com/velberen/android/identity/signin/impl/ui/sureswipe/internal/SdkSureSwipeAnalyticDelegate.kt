/*
 * Runs each SureSwipe analytic through the base delegate, then re-keys it under the sign-in
 * options default page and tracks it with the injected handler. Actions and pages join the default
 * page with their own page, while errors keep only the default page.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.actionFromPage
import com.velberen.android.identity.analytics.internal.errorFromPage
import com.velberen.android.identity.analytics.internal.joinPageKeys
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
        // The base onAnalytic does nothing, and it runs before the mapped analytic is tracked.
        super.onAnalytic(analytic)
        // Because this when is an expression, it must cover every IdentityAnalytic kind, so a new
        // kind needs a branch here.
        val analytics = when(analytic){
            is IdentityAnalytic.Action -> actionFromPage(
                joinPageKeys(
                    SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                    analytic.getPage()
                ),
                analytic.action
            )
            is IdentityAnalytic.Page -> joinPageKeys(
                SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                analytic.getPage()
            )
            is IdentityAnalytic.Error -> errorFromPage(
                SignInAnalyticConstants.SignInOptions.Page.defaultPage(),
                analytic.error,
                null,
                null
            )
        }
        // Each incoming analytic leads to exactly one track call.
        handler.track(analytics)
    }
}

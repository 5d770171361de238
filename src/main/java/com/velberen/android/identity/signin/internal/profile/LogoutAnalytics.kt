/*
 * Maps each logout reason to its own analytics page event, built by the matching factory in
 * SignInAnalyticConstants.Logout.Page.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.signin.LogoutReason
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

internal object LogoutAnalytics {
    /**
     * The when is an expression with no else branch, so a new LogoutReason case will not compile
     * until it gets a page here.
     */
    fun buildPage(reason: LogoutReason): IdentityAnalytic =
        when (reason) {
            LogoutReason.TIMEOUT -> {
                SignInAnalyticConstants.Logout.Page.timeout()
            }
            LogoutReason.USER_REQUESTED -> {
                SignInAnalyticConstants.Logout.Page.userRequested()
            }
            LogoutReason.APP_REQUESTED -> {
                SignInAnalyticConstants.Logout.Page.appRequested()
            }
            LogoutReason.SDK_REQUESTED -> {
                SignInAnalyticConstants.Logout.Page.sdkRequested()
            }
        }
}

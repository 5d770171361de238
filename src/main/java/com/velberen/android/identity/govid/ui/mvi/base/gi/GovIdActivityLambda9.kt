/*
 * Wraps GovIdActivity.getAnalyticsHandler as a no-argument function, so the handler is fetched
 * only when invoke runs, on each call.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler

internal class GovIdActivityLambda9(val activity: GovIdActivity<*, *, *>) : Function0<IdentityAnalyticsHandler> {
    override fun invoke(): IdentityAnalyticsHandler = GovIdActivity.getAnalyticsHandler(activity)
}

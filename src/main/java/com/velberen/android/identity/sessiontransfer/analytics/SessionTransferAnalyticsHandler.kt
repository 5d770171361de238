package com.velberen.android.identity.sessiontransfer.analytics

import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * The session transfer's analytics: each analytic goes on to [handler] with its page under the
 * session transfer page, as AppToAppAnalyticsHandler does for app-to-app.
 */
internal class SessionTransferAnalyticsHandler(
    scope: CoroutineScope,
    handler: IdentityAnalyticsHandler
) : IdentityAnalyticsHandler {

    private val delegate: InterceptorIdentityAnalyticsHandler =
        handler.toInterceptorBuilder(scope)
            .addInterceptor(PrefixIdentityAnalyticInterceptor("session transfer"))
            .build()

    override fun track(analytic: IdentityAnalytic) {
        delegate.track(analytic)
    }
}

package com.velberen.android.identity.sessiontransfer.analytics

import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.internal.hiddenString
import kotlinx.coroutines.CoroutineScope

/**
 * The session transfer's analytics: each analytic goes on to [handler] with its page under the
 * session transfer page, as AppToAppAnalyticsHandler does for app-to-app. That page's name is hidden
 * and no piece holds it, so making the handler stops there.
 */
internal class SessionTransferAnalyticsHandler(
    scope: CoroutineScope,
    handler: IdentityAnalyticsHandler
) : IdentityAnalyticsHandler {

    /**
     * Built once per handler. Every tracked analytic passes through the prefix interceptor before
     * reaching the wrapped handler, with scope.
     */
    private val delegate: InterceptorIdentityAnalyticsHandler =
        handler.toInterceptorBuilder(scope)
            .addInterceptor(PrefixIdentityAnalyticInterceptor(hiddenString("SessionTransferAnalyticsHandler: the page prefix is hidden")))
            .build()

    override fun track(analytic: IdentityAnalytic) {
        // Forwards unchanged; the page prefix is added in the delegate's interceptor chain.
        delegate.track(analytic)
    }
}

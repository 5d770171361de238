package com.velberen.android.identity.govid.common.internal.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The gov-ID SDK's analytics: while the SDK is enabled, each analytic goes on to [handler] (on
 * [context]) with its page under the gov-ID prefix, the selfie's flow key first for a selfie
 * capture. The key-pair events of the analytics (GovIdSelfieKeyPairEventHandlerInterceptor) are
 * of another version and stay out, so [keyPairEventHandler] is only held.
 */
internal class GovIdSelfieAnalyticsHandler(
    private val isEnabled: () -> Boolean,
    handler: IdentityAnalyticsHandler,
    private val dataLayerProvider: () -> DataLayer,
    context: CoroutineContext,
    private val keyPairEventHandler: KeyPairEventHandler,
) : IdentityAnalyticsHandler {

    /**
     * The prefix sits inside lambdas, so prefix() reads the data layer when the interceptor calls
     * it, not at construction.
     */
    private val delegate: InterceptorIdentityAnalyticsHandler =
        handler.toInterceptorBuilder(CoroutineScope(context))
            .addInterceptor(createSelfiePrefixInterceptor { AnalyticConstants.analyticsTagPrefixProvider { prefix() } })
            .build()

    // A selfie capture reports under the SDK's flow key; the others under the navigation prefix.
    private fun prefix(): String =
        if (dataLayerProvider().getCaptureType() == CaptureType.Selfie) AnalyticConstants.flow_key_prefix else ""

    /**
     * isEnabled is checked on every call. Analytics tracked while it is false are dropped, not
     * queued for later.
     */
    override fun track(analytic: IdentityAnalytic) {
        if (isEnabled()) delegate.track(analytic)
    }
}

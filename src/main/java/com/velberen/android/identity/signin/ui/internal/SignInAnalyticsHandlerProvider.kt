/*
 * Wraps a shared analytics handler in a new handler that routes events through a sign-in
 * interceptor tagged with the given feature name. Each call builds a fresh CoroutineScope over the
 * stored context and a new handler, with nothing cached between calls.
 */
package com.velberen.android.identity.signin.ui.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class SignInAnalyticsHandlerProvider(
    private val handler: IdentityAnalyticsHandler,
    private val context: CoroutineContext
) {

    fun getHandler(signInAnalyticsFeatureName: AnalyticsFeatureName): IdentityAnalyticsHandler {
        return createHandler(signInAnalyticsFeatureName)
    }

    private fun createHandler(signInAnalyticsFeatureName: AnalyticsFeatureName): IdentityAnalyticsHandler {
        return handler.toInterceptorBuilder(CoroutineScope(context))
            .addInterceptor(signInAnalyticInterceptor(signInAnalyticsFeatureName.featureName))
            .build()
    }
}

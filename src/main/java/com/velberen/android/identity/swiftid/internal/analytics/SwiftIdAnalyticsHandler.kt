/*
 * Declares a handler that both takes analytics and acts as a coroutine scope. Both of its
 * overrides throw NullPointerException on every call, and nothing here assigns scope or
 * interceptor.
 */
package com.velberen.android.identity.swiftid.internal.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * An [IdentityAnalyticsHandler] that is also a [CoroutineScope].
 */
internal class SwiftIdAnalyticsHandler : IdentityAnalyticsHandler, CoroutineScope {
    private lateinit var `scope`: CoroutineScope
    private lateinit var `interceptor`: InterceptorIdentityAnalyticsHandler

    override fun track(analytic: IdentityAnalytic) {
        throw NullPointerException()
    }

    /**
     * Coroutine builders read this property, so launching in this scope throws at once.
     */
    override val coroutineContext: CoroutineContext
        get() = throw NullPointerException()
}

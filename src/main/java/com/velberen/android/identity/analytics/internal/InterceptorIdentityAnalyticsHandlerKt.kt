package com.velberen.android.identity.analytics.internal

import com.velberen.android.identity.errorhandler.ErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Extensions for [IdentityAnalyticsHandler]
 *
 */

/**
 * Returns an [InterceptorIdentityAnalyticsHandler.Builder] using the receiver of this method as the
 * default handler
 *
 * @param scope the coroutine scope that all interceptors should be launched in
 *
 * @return the builder for the interception graph
 */
internal inline fun IdentityAnalyticsHandler.toInterceptorBuilder(
    scope: CoroutineScope
): InterceptorIdentityAnalyticsHandler.Builder = InterceptorIdentityAnalyticsHandler.Builder(this, scope)

/**
 * Returns an [ErrorHandler] using the receiver of this method as the
 * default handler
 * This will enable errors determined at runtime to
 * be tracked via the [IdentityAnalytic.Error] route.
 *
 *
 * @return the IdentityAnalyticsHandler.track method above
 * with creation of [IdentityAnalytic.Error] being wrapped.
 */
internal fun IdentityAnalyticsHandler.asErrorHandler(): ErrorHandler {
    // Each call returns a new adapter that holds the receiver; every handled error becomes one
    // track call on it, on the caller's thread.
    return object : ErrorHandler {
        override fun report(
            tag: String,
            message: String?,
            details: String?,
            e: Throwable?
        ) {
            // A null message is recorded as an empty string, so Error always receives a non-null
            // message. Arguments are reordered: page comes before the throwable here, unlike the
            // handle signature.
            this@asErrorHandler.track(IdentityAnalytic.Error(tag, details, e, message.orEmpty()))
        }
    }
}

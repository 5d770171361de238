/*
 * Runs each tracked analytic through a chain of suspend interceptors and then hands the result to
 * a delegate handler. The track method only enqueues the analytic for an actor coroutine running
 * in the supplied scope. That actor processes analytics one at a time, in arrival order. The
 * Builder collects the interceptors.
 */
package com.velberen.android.identity.analytics.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlin.coroutines.CoroutineContext

internal class InterceptorIdentityAnalyticsHandler(
    private val delegate: IdentityAnalyticsHandler,
    private val interceptors: List<suspend (IdentityAnalytic) -> IdentityAnalytic>,
    private val scope: CoroutineScope
) : IdentityAnalyticsHandler, CoroutineScope by scope {

    @ObsoleteCoroutinesApi
    private val actor: SendChannel<IdentityAnalytic> = actor<IdentityAnalytic>(capacity = Channel.UNLIMITED) {
        for (analytic in this) {
            var finalProduct = analytic
            // Interceptors are applied from the last added to the first added
            for (interceptor in interceptors.asReversed()) {
                // Each interceptor receives the previous one's output. If A was added before B, B
                // runs first and A sees B's result.
                val resultFromStep = interceptor(finalProduct)
                if (resultFromStep !== finalProduct) {
                    finalProduct = resultFromStep
                }
            }
            delegate.track(finalProduct)
        }
    }

    @ObsoleteCoroutinesApi
    override fun track(analytic: IdentityAnalytic) {
        // Returns without waiting; the delegate receives the analytic later, on the actor's
        // coroutine.
        actor.trySend(analytic)
    }
    
    internal class Builder(
        private val delegate: IdentityAnalyticsHandler,
        private val scope: CoroutineScope
    ) {

        private val interceptors = mutableListOf<suspend (IdentityAnalytic) -> IdentityAnalytic>()

        fun addInterceptor(interceptor: suspend (IdentityAnalytic) -> IdentityAnalytic) : Builder {
            interceptors.add(interceptor)
            return this
        }

        /**
         * toList copies the interceptors, so later addInterceptor calls do not change an already
         * built handler.
         */
        fun build() = InterceptorIdentityAnalyticsHandler(
            delegate,
            interceptors.toList(),
            scope
        )

    }

}

/*
 * Builds a NetworkStack that wraps a given stack with suspend request interceptors, running under
 * a context that defaults to the IO dispatcher.
 */
package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal interface InterceptorNetworkStack : NetworkStack {

    class Builder(
        private val networkStack: NetworkStack,
        private val context: CoroutineContext = Dispatchers.IO
    ) {
        private val interceptors = mutableListOf<suspend (NetworkStack.Request) -> NetworkStack.Request>()

        /**
         * The copy means interceptors added later never reach stacks already built.
         */
        fun build(): NetworkStack =
            InterceptorNetworkStackImpl(
                delegate = networkStack,
                context = context,
                interceptors = interceptors.toList() // Copy
            )

        /**
         * Returns this builder so calls chain; interceptors keep their insertion order.
         */
        fun addInterceptor(interceptor: suspend (NetworkStack.Request) -> NetworkStack.Request): Builder = apply {
            interceptors.add(interceptor)
        }
    }
}

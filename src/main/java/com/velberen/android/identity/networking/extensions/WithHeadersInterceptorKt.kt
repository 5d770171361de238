package com.velberen.android.identity.networking.extensions

import com.velberen.android.identity.networking.internal.InterceptorNetworkStack
import com.velberen.core.CoreRequest
import com.velberen.nucleus.net.NetworkStack

/**
 * Wraps this [NetworkStack] with an [InterceptorNetworkStack] that invokes [headerProvider] prior to
 * every request and adds those headers.
 */
public fun NetworkStack.withAddHeadersInterceptor(
    headerProvider: suspend () -> Map<String, String>
): NetworkStack = InterceptorNetworkStack.Builder(this)
    .addInterceptor { request -> request.copyHeaders(headerProvider()) }
    .build()

private fun NetworkStack.Request.copyHeaders(map: Map<String, String>): NetworkStack.Request {
    if (this is CoreRequest) {
        map.entries.forEach { (key, value) ->
            addHeader(key, value)
        }
        return this
    }
    // Other request types are wrapped so that the extra headers are merged over the original ones
    return object : NetworkStack.Request by this {
        override fun getHeaders(): Map<*, *> = this@copyHeaders.headers.orEmpty() + map
    }
}

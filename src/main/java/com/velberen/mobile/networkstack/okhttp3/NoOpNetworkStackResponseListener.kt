/*
 * Stateless listener that discards every response and failure; OkHttp3NetworkStack uses it when
 * callers pass no listener.
 */
package com.velberen.mobile.networkstack.okhttp3

import com.velberen.nucleus.net.NetworkStack

object NoOpNetworkStackResponseListener: NetworkStack.ResponseListener() {
    override fun onResponse(response: NetworkStack.Response) {
    }

    override fun onFailure(exception: NetworkStack.RequestException, request: NetworkStack.Request?) {
    }
}

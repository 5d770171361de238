/*
 * Decorates another NetworkStack by wrapping each request's listener, so responses and failures
 * are adjusted before the caller's listener sees them.
 */
package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack

/**
 * Wraps a [NetworkStack], passing listeners, responses and request exceptions through [NetworkStackUtils].
 */
internal class FixedNetworkStack(private val delegate: NetworkStack) : NetworkStack {

    override fun performRequest(request: NetworkStack.Request, listener: NetworkStack.ResponseListener?) {
        // A null listener stays null, so the delegate then gets no listener at all.
        val wrapped = listener?.let { wrapResponseListener(it) }
        delegate.performRequest(request, wrapped)
    }

    class ResponseListener(
        private val delegate: NetworkStack.ResponseListener
    ) : NetworkStack.ResponseListener() {

        override fun onResponse(response: NetworkStack.Response?) {
            delegate.onResponse(response?.let { it.fix() })
        }

        override fun onFailure(e: NetworkStack.RequestException?, request: NetworkStack.Request?) {
            // A null exception is forwarded as null; otherwise the caller receives the unwrapped
            // exception.
            val dex = e?.let { unwrapRequestException(it) }
            delegate.onFailure(dex, request)
        }
    }
}

/*
 * One shared NetworkStack response listener that ignores every response and failure passed to it.
 */
package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack

internal object NoOpNetworkStackResponseListener : NetworkStack.ResponseListener() {
    /**
     * Failures are dropped silently, whether or not a request is given.
     */
    override fun onFailure(
        exception: NetworkStack.RequestException,
        request: NetworkStack.Request?
    ) {
        // Intentionally no-op
    }

    override fun onResponse(response: NetworkStack.Response) {
        // Intentionally no-op
    }
}

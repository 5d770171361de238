package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Passes each request through the interceptors, in order, on [context], then hands the result
 * to [delegate]. An interceptor that throws fails the request.
 */
internal class InterceptorNetworkStackImpl(
    private val delegate: NetworkStack,
    private val context: CoroutineContext,
    private val interceptors: List<suspend (NetworkStack.Request) -> NetworkStack.Request>
) : InterceptorNetworkStack {

    /**
     * Returns at once, because the work runs in a new scope on context, so the listener may be
     * called on another thread.
     */
    override fun performRequest(request: NetworkStack.Request, listener: NetworkStack.ResponseListener) {
        CoroutineScope(context).launch {
            val intercepted = try {
                // Each interceptor gets the previous one's output; an empty list passes request
                // through unchanged.
                interceptors.fold(request) { current, interceptor -> interceptor(current) }
            } catch (e: Exception) {
                // Reports the original request, not a partly intercepted one, and the delegate is
                // never called.
                listener.onFailure(NetworkStack.RequestException(e), request)
                return@launch
            }
            delegate.performRequest(intercepted, listener)
        }
    }
}

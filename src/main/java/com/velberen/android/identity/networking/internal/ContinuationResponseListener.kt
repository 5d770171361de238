package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended [SimpleStack.execute] with the stack's answer: a [SimpleResponse.Complete]
 * for a response, a [SimpleResponse.Error] for a failure.
 */
internal class ContinuationResponseListener(
    private val continuation: Continuation<SimpleResponse>
) : NetworkStack.ResponseListener() {

    override fun onResponse(response: NetworkStack.Response) {
        // Missing headers become an empty map.
        @Suppress("UNCHECKED_CAST")
        val headers = (response.headers as Map<String, String>?).orEmpty()
        // A missing body becomes an empty string; the bytes are read as UTF-8.
        val body = response.body ?: byteArrayOf()
        continuation.resume(
            SimpleResponse.Complete(
                SimpleResponse.Response(
                    code = response.statusCode,
                    message = response.statusMessage.orEmpty(),
                    headers = headers,
                    body = String(body, Charsets.UTF_8)
                )
            )
        )
    }

    override fun onFailure(exception: NetworkStack.RequestException, request: NetworkStack.Request?) {
        // A failure resumes with a value, not an exception, so the caller always gets a
        // SimpleResponse. The continuation must be resumed only once.
        continuation.resume(SimpleResponse.Error(exception))
    }
}

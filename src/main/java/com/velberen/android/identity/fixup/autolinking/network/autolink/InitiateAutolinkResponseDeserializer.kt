/*
 * Maps a completed HTTP response to an InitiateAutolinkResult: a successful response is parsed by
 * the adapter, a failed one with an error key becomes ApiError carrying its message, and any other
 * failure becomes UnexpectedError. The constructor hands ResponseDeserializer a lambda that
 * forwards each complete response to decode.
 */
package com.velberen.android.identity.fixup.autolinking.network.autolink

import com.velberen.android.identity.fixup.autolinking.network.errorMessage
import com.velberen.android.identity.fixup.autolinking.network.hasErrorKey
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse

internal class InitiateAutolinkResponseDeserializer(
    adapter: InitiateAutolinkResponseJsonAdapter
) : ResponseDeserializer<InitiateAutolinkResult>(
    { complete -> decodeResponse(adapter, complete) }
) {
    companion object {
        @JvmStatic
        private fun decodeResponse(
            adapter: InitiateAutolinkResponseJsonAdapter,
            complete: SimpleResponse.Complete
        ): InitiateAutolinkResult = decode(adapter, complete)

        @JvmStatic
        fun decode(
            adapter: InitiateAutolinkResponseJsonAdapter,
            complete: SimpleResponse.Complete
        ): InitiateAutolinkResult {
            val body = complete.response.body

            return if (complete.isSuccessful) {
                try {
                    // A missing body fails the null check and is reported as an unexpected error
                    adapter.fromJson(body!!)
                } catch (e: Exception) {
                    // Parse exceptions are caught and returned as a failure result instead of
                    // propagating to the caller.
                    InitiateAutolinkResult.Failure.UnexpectedError(e)
                }
            } else if (complete.response.hasErrorKey()) {
                InitiateAutolinkResult.Failure.ApiError(complete.response.errorMessage())
            } else {
                // The raw body, which may be null, becomes the Throwable's message.
                InitiateAutolinkResult.Failure.UnexpectedError(Throwable(body))
            }
        }
    }
}

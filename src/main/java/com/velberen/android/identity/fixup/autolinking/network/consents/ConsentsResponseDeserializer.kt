/*
 * Turns a completed response into a ConsentsResult. A successful response wins first, then a
 * response carrying an error key becomes ApiError with its message. Anything else becomes
 * UnexpectedError, which wraps the raw body as the Throwable's message.
 */
package com.velberen.android.identity.fixup.autolinking.network.consents

import com.velberen.android.identity.fixup.autolinking.network.errorMessage
import com.velberen.android.identity.fixup.autolinking.network.hasErrorKey
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse

internal class ConsentsResponseDeserializer : ResponseDeserializer<ConsentsResult>({ complete: SimpleResponse.Complete ->
    val mayBody = complete.response.body
    when {
        complete.isSuccessful -> ConsentsResult.Success
        complete.response.hasErrorKey() -> ConsentsResult.Failure.ApiError(complete.response.errorMessage())
        else -> ConsentsResult.Failure.UnexpectedError(Throwable(mayBody))
    }
})

package com.velberen.android.identity.fixup.autolinking.network.consents

import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.hasErrorKey
import com.velberen.android.identity.networking.internal.apiErrorOf

internal class ConsentsResponseDeserializer : ResponseDeserializer<ConsentsResult>({ complete: SimpleResponse.Complete ->
    val mayBody = complete.response().bodyString()
    when {
        complete.isSuccessful() -> ConsentsResult.Success
        hasErrorKey(complete.response()) -> ConsentsResult.Failure.ApiError(apiErrorOf(complete.response()))
        else -> ConsentsResult.Failure.UnexpectedError(Throwable(mayBody))
    }
})

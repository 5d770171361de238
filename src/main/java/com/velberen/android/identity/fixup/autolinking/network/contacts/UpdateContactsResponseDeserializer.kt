package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.errorOf
import com.velberen.android.identity.networking.internal.hasErrorKey

internal class UpdateContactsResponseDeserializer : ResponseDeserializer<UpdateContactsResult>({ complete: SimpleResponse.Complete ->
    val responseBody = complete.response.bodyString()
    if (complete.isSuccess) {

        UpdateContactsResult.Success

    } else {

        // A failed response with an error key becomes ApiError; any other failure becomes
        // UnexpectedError.
        if (complete.response.hasErrorKey()) {
            val errorCode = complete.response.errorOf()

            UpdateContactsResult.Failure.ApiError(errorResponse = errorCode)
        } else {
            // The raw body becomes the Throwable message, so failures without an error key keep
            // their content.
            UpdateContactsResult.Failure.UnexpectedError(Throwable(responseBody))
        }
    }
})

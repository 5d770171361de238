/*
 * Turns a finished update-contacts call into an UpdateContactsResult: Success when it succeeded,
 * otherwise a failure whose kind depends on whether the response carries an error key.
 */
package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.network.errorMessage
import com.velberen.android.identity.fixup.autolinking.network.hasErrorKey
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse

internal class UpdateContactsResponseDeserializer : ResponseDeserializer<UpdateContactsResult>({ complete: SimpleResponse.Complete ->
    val responseBody = complete.response.body
    if (complete.isSuccessful) {

        UpdateContactsResult.Success

    } else {

        // Failures with an error key yield ApiError holding errorMessage(); any other failure
        // falls through to UnexpectedError.
        if (complete.response.hasErrorKey()) {
            val errorCode = complete.response.errorMessage()

            UpdateContactsResult.Failure.ApiError(errorResponse = errorCode)
        } else {
            UpdateContactsResult.Failure.UnexpectedError(Throwable(responseBody))
        }
    }
})

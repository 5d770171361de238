package com.velberen.android.identity.securitycenter.networking.api.retrieve

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.isEApiError
import com.velberen.android.identity.networking.internal.toEApiError
import kotlinx.serialization.json.JsonObject

/**
 * Sorts a retrieve answer as the toggle's deserializer does: a success is read through [adapter], a
 * refusal carries the server's error, anything else is reported to [errorHandler].
 */
internal class SecurityCenterRetrieveResponseDeserializer(
    adapter: JsonAdapter<JsonObject>,
    errorHandler: ErrorHandler,
) : ResponseDeserializer<SecurityCenterRetrieveResult>({ complete: SimpleResponse.Complete ->
    val body = complete.response.body
    /**
     * 2xx answers are read as a settings document; a body that is not a JSON object makes
     * adapter.fromJson throw.
     */
    if (complete.isSuccessful) {
        SecurityCenterRetrieveResult.Success(adapter.fromJson(body))
    } else if (complete.response.isEApiError()) {
        SecurityCenterRetrieveResult.Failure.ApiError(complete.response.toEApiError())
    } else {
        // Only answers that are neither successful nor an EApiError are reported, with this
        // class's name and the raw body.
        errorHandler.report(SecurityCenterRetrieveResponseDeserializer::class.java.name, body)
        SecurityCenterRetrieveResult.Failure.UnknownError(Throwable(body))
    }
})

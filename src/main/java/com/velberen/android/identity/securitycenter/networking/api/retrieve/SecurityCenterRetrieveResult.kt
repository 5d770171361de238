package com.velberen.android.identity.securitycenter.networking.api.retrieve

import com.velberen.android.identity.networking.internal.EApiError
import kotlinx.serialization.json.JsonObject

/**
 * The answer to a security-centre retrieve request (SecurityCenterRetrieveResponseDeserializer): the
 * settings document, or refused with the server's error, or failed otherwise.
 */
sealed class SecurityCenterRetrieveResult {
    class Success(val response: JsonObject) : SecurityCenterRetrieveResult()

    /**
     * Failure is sealed, so a when over ApiError and UnknownError needs no else branch.
     */
    sealed class Failure : SecurityCenterRetrieveResult() {
        class ApiError(val error: EApiError) : Failure()

        /**
         * This throwable carries the raw body as its message.
         */
        class UnknownError(val throwable: Throwable) : Failure()
    }
}

package com.velberen.android.appauth3.internal.data.model.network

/**
 * The answer to [AppInitRequest]: the app instance's id and the challenge it must answer, or
 * the failure.
 */
internal sealed class AppInitResponse {

    data class Success(val appInstanceId: String, val challenge: String) : AppInitResponse()

    /**
     * Sealed, so a when over the response must cover Failure; Unexpected is its only kind.
     */
    sealed class Failure : AppInitResponse() {
        class Unexpected(val cause: Throwable) : Failure()
    }
}

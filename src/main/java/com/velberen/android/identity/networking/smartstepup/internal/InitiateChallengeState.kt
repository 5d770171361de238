package com.velberen.android.identity.networking.smartstepup.internal

internal class InitiateChallengeState<InitiateRequestType, InitiateResponseType>(
    private val handler: InitiateChallengeRemoteHandler,
) {
    // Re-enters initiate when the suspended call resumes; its arguments live in the continuation.
    suspend fun initiate(): Result<Any> {
        return handler.initiate(null, null, null)
    }
}

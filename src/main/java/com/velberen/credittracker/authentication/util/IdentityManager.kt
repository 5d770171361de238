package com.velberen.credittracker.authentication.util

import android.content.Context
import com.velberen.android.identity.IdentitySdk

class IdentityManager {

    /**
     * Renewal simply fetches a new app token; it is a suspend call, so invoke it from a coroutine.
     */
    suspend fun renewAppAuthenticationToken() = fetchAppToken()

    /**
     * Context, challenge and callback may all be null; they are passed unchanged to initialize.
     */
    suspend fun startChallengeByFetchingAppToken(
        context: Context?,
        challenge: IdentitySdk.Challenge?,
        challengeCallback: ((IdentitySdk.Challenge.Result) -> Unit)?
    ) = initialize(context = context, challenge = challenge, challengeCallback = challengeCallback)
}

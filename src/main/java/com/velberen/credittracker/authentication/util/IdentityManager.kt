package com.velberen.credittracker.authentication.util

import android.content.Context
import android.net.Uri
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.common.Result
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication

class IdentityManager(private val appAuthDelegate: AppAuthDelegate) {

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

    private suspend fun fetchAppToken(): Result<String> = appAuthDelegate.getSdk().fetchToken()

    /**
     * Fetches the app token; a failure reaches the challenge callback as an unexpected result.
     */
    private suspend fun initialize(
        context: Context?,
        challenge: IdentitySdk.Challenge?,
        challengeCallback: ((IdentitySdk.Challenge.Result) -> Unit)?
    ): Result<String> = fetchAppToken().also {
        if (it is Result.Unexpected) challengeCallback?.invoke(IdentitySdk.Challenge.Result.Failure.Unexpected(it.error))
    }

    companion object {
        /** The signed-in identity, null until a sign-in sets it. */
        @JvmStatic
        var identityId: String? = null

        /** The identity's access token, null until a sign-in sets it. */
        @JvmStatic
        var accessToken: String? = null

        /** The hosts that get the session headers: the app's own server. */
        @JvmStatic
        val trustedHosts: Set<String>
            get() = setOfNotNull(Uri.parse(CreditTrackerApplication.getBaseUrl()).host)

        @JvmStatic
        fun showChallengeResult(clientId: String, context: Context, result: IdentitySdk.Challenge.Result) {
            LogInstrumentation.d(IdentityManager::class.java.simpleName, "$clientId: $result")
        }
    }
}

/*
 * Gets an app access token, reusing the repo's stored token or else running an init, challenge and
 * auth exchange. The init body becomes a challenge and then commands, and the executed commands
 * and a signal response go into the auth request with the app id. Each step yields a Result and
 * the chain stops at the first Unexpected. Two private helpers turn typed Failure.Unexpected
 * responses into Result.Unexpected with the same cause.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.internal.data.factory.AppInitRequestFactory
import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.appauth3.internal.data.repo.AppAuthTokenRepo
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.identity.common.Result
import com.velberen.android.appauth3.common.internal.flatMap
import com.velberen.android.appauth3.common.internal.map

/**
 * signalIds is a function, so the ids are read again on each run that reaches the signal step.
 */
internal class AppAuthTokenUseCaseImpl(
    private val repo: AppAuthTokenRepo,
    private val extractChallengeUseCase: ExtractChallengeUseCase,
    private val extractChallengeCommandsUseCase: ExtractChallengeCommandsUseCase,
    private val executeChallengeCommandsUseCase: ExecuteChallengeCommandsUseCase,
    private val signalResponseUseCase: SignalResponseUseCase,
    private val appInitRequestFactory: AppInitRequestFactory,
    private val signalIds: () -> List<Signal.Id>
) : AppAuthTokenUseCase {

    /**
     * The Unit argument is ignored.
     */
    override suspend fun execute(t: Unit) = executeImpl()

    private suspend fun executeImpl(): Result<String> {
        // initAppAuth runs only when getAccessToken returns null.
        val tokenResult = repo.getAccessToken()?.let {
            Result.Expected(it) // short circuit existing authorization
        } ?: repo.initAppAuth(appInitRequestFactory.createRequest()).flatMapAppInit { (appId, body1) ->
            extractChallengeUseCase.execute(body1)
                .map { challenge -> extractChallengeCommandsUseCase.execute(challenge) }
                .flatMap { commands -> executeChallengeCommandsUseCase.execute(commands) }
                .flatMap { tunedCommands ->
                    signalResponseUseCase.execute(signalIds()).flatMap { signalResponse ->
                        repo.executeAppAuth(
                            AppAuthRequest(appId, tunedCommands, signalResponse)
                        )
                    }
                }
                .mapAppAuth {
                    it.value // map success to a value
                }
        }
        return tokenResult
    }

    /**
     * An Unexpected Result passes through untouched and a Failure.Unexpected response becomes
     * Result.Unexpected with its cause, so block runs only on a Success.
     */
    private suspend fun <B> Result<AppInitResponse>.flatMapAppInit(
        block: suspend (AppInitResponse.Success) -> Result<B>
    ): Result<B> =
        when (this) {
            is Result.Expected -> when (val result = this.value) {
                is AppInitResponse.Failure.Unexpected -> Result.Unexpected(result.cause)
                is AppInitResponse.Success -> block(result)
            }
            is Result.Unexpected -> this
        }

    /**
     * Works like flatMapAppInit, but block returns a plain value that is wrapped in
     * Result.Expected.
     */
    private suspend fun <B> Result<AppAuthResponse>.mapAppAuth(
        block: suspend (AppAuthResponse.Success) -> B
    ): Result<B> =
        when (this) {
            is Result.Expected -> when (val result = this.value) {
                is AppAuthResponse.Failure.Unexpected -> Result.Unexpected(result.cause)
                is AppAuthResponse.Success -> Result.Expected(block(result))
            }
            is Result.Unexpected -> this
        }
}

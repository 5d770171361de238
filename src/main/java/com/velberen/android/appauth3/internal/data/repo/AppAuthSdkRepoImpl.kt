package com.velberen.android.appauth3.internal.data.repo

import com.velberen.android.appauth3.internal.domain.appauth.AppAuthTokenUseCase
import com.velberen.android.appauth3.internal.domain.appauth.ResetTokenUseCase
import com.velberen.android.identity.common.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the token use cases for the SDK: [fetchToken] gets the token, [shutdown] and [refresh]
 * drop the cached one so that the next fetch asks the server again.
 */
internal class AppAuthSdkRepoImpl(
    private val tokenUseCase: AppAuthTokenUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val scope: CoroutineScope
) : AppAuthSdkRepo {

    override suspend fun fetchToken(): Result<String> = tokenUseCase.execute(Unit)

    override fun shutdown() {
        // Shutdown does no more than drop the cached token.
        refresh()
    }

    override fun refresh() {
        // Launched, not awaited: a fetchToken right after may still get the old token.
        scope.launch { resetTokenUseCase.execute(Unit) }
    }
}

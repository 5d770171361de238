/*
 * Fetches a token through the repo and, only when that fetch succeeds, asks the timer to refresh;
 * the repo's result is returned unchanged in both cases.
 */
package com.velberen.android.appauth3.internal

import com.velberen.android.appauth3.AppAuthSdk
import com.velberen.android.appauth3.internal.data.repo.AppAuthSdkRepo
import com.velberen.android.identity.common.Result

class AppAuthSdkImpl(private val repo: AppAuthSdkRepo, private val timer: TokenRefreshTimer) : AppAuthSdk {

    override suspend fun fetchToken(): Result<String> {
        val fetchTokenResult = repo.fetchToken()

        return when (fetchTokenResult) {
            is Result.Expected -> {
                fetchTokenResult.value
                // Sits on the success branch alone, so a failed fetch never triggers a refresh.
                timer.refresh()
                fetchTokenResult
            }
            is Result.Unexpected -> {
                fetchTokenResult.error
                fetchTokenResult
            }
        }
    }

    override fun shutdown() {
        repo.shutdown()
    }
}

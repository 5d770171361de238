/*
 * Suspending wrapper that reads the repo from the graph on each call and returns its fetchToken
 * result unchanged.
 */
package com.velberen.android.appauth3.internal

import com.velberen.android.appauth3.internal.data.repo.AppAuthSdkRepo
import com.velberen.android.identity.common.Result

internal class TokenRefreshFetcher(private val impl: AppAuthSdkGraphImpl) {
    suspend fun fetchToken(): Result<String> {
        val tokenRepo: AppAuthSdkRepo = impl.repo
        return tokenRepo.fetchToken()
    }
}

package com.velberen.android.appauth3.internal.data.repo

import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.appauth3.internal.data.source.AppAuthRemote
import com.velberen.android.appauth3.internal.data.source.AppAuthTokenCache
import com.velberen.android.identity.common.Result

/**
 * Internal implementation of the [AppAuthTokenRepo] that manages token caching and remote authentication.
 *
 * @property cache Local storage for access tokens
 * @property remote Remote data source for initiating auth flows and retrieving tokens
 */
internal class AppAuthTokenRepoImpl(
    private val cache: AppAuthTokenCache,
    private val remote: AppAuthRemote
) : AppAuthTokenRepo {

    override suspend fun getAccessToken(): String? = this.cache.getAccessToken()

    override fun clearCache() {
        this.cache.clear()
    }

    override suspend fun initAppAuth(request: AppInitRequest): Result<AppInitResponse> {
        return this.remote.executeAppInit(request = request)
    }

    // On success the returned token is stored in the cache before the result is passed on.
    public override suspend fun executeAppAuth(request: AppAuthRequest): Result<AppAuthResponse> =
        when (val response = remote.executeAppAuth(request = request)) {
            is Result.Expected -> {
                (response.value as? AppAuthResponse.Success)?.value?.let {
                    cache.save(accessToken = it)
                }
                response
            }

            is Result.Unexpected -> {
                response
            }
        }
}

package com.velberen.android.appauth3.internal.data.repo

import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.identity.common.Result

/**
 * Repository interface for managing app authentication operations and token retrieval.
 */
internal interface AppAuthTokenRepo {
    /**
     * Retrieves the current access token asynchronously.
     *
     * @return The cached access token
     */
    suspend fun getAccessToken(): String?
    
    /**
     * Clears the cached access token data.
     */
    fun clearCache()

    /**
     * Initializes the app authentication process.
     *
     * @param request The initialization request parameters
     * @return The result of the initialization operation
     */
    suspend fun initAppAuth(request: AppInitRequest): Result<AppInitResponse>

    /**
     * Executes the app authentication process with the provided request.
     *
     * @param request The authentication request
     * @return The authentication result
     */
    suspend fun executeAppAuth(request: AppAuthRequest): Result<AppAuthResponse>
}

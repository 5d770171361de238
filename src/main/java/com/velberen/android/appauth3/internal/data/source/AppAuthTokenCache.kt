package com.velberen.android.appauth3.internal.data.source

/**
 * Holds the app-auth access token between calls.
 */
internal interface AppAuthTokenCache {
    /**
     * Null when nothing has been saved, or after clear.
     */
    suspend fun getAccessToken(): String?
    fun save(accessToken: String)
    fun clear()
}

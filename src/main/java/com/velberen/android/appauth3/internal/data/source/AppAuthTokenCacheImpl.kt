package com.velberen.android.appauth3.internal.data.source

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the token in memory, for the life of the SDK graph.
 */
internal class AppAuthTokenCacheImpl(private val scope: CoroutineScope) : AppAuthTokenCache {

    /**
     * AtomicReference makes a save or clear on one thread visible to readers on others without a
     * lock.
     */
    private val token = AtomicReference<String?>(null)

    override suspend fun getAccessToken(): String? = token.get()

    override fun save(accessToken: String) {
        token.set(accessToken)
    }

    override fun clear() {
        token.set(null)
    }
}

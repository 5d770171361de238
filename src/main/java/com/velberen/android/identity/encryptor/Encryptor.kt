package com.velberen.android.identity.encryptor

import com.velberen.android.identity.common.Result

/**
 * Encrypts a secret (password, token, pass code) for sending to the server.
 */
interface Encryptor {
    /**
     * Suspends, so call it from a coroutine; the outcome comes back wrapped in Result.
     */
    suspend fun encrypt(data: String): Result<String>
}

package com.velberen.android.identity.encryptor

import com.velberen.android.identity.common.Result

/**
 * Wrapper class for encrypting login credentials.
 */
internal class LoginEncryptor(
    private val encryptor: Encryptor
) {

    /**
     * Encrypt the specified secret/password with the wrapped [Encryptor].
     */
    suspend fun encryptSecret(plaintext: String): Result<String> =
        encryptor.encrypt(plaintext)

    suspend fun encryptToken(plaintext: String): Result<String> =
        encryptor.encrypt(plaintext)

    suspend fun encrypt(plaintext: String): Result<String> =
        encryptor.encrypt(plaintext)
}

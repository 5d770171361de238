package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.common.Result

import javax.crypto.Cipher

/**
 * Internal interface for a biometric encryptor.
 */
internal interface BiometricEncryptor {
    /**
     * Initializes the underlying cipher for encryption operations.
     * @param cipher The cipher to initialize.
     * @param userID The user ID to encrypt.
     */
    fun initCipher(cipher: Cipher, userID: String): Any

    /**
     * Encrypts the given text using the initialized cipher.
     * @param plainText The text to encrypt.
     * @return A [Result] wrapping the encrypted string.
     */
    suspend fun encryptText(plainText: String?): Result<String?>
}

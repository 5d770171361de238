package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.signin.biometric.CipherResult

/**
 * Interface for generating encryption and decryption ciphers for biometric prompt
 */
internal interface CipherProvider {

    suspend fun getEncryptionCipher(): CipherResult
    suspend fun getDecryptionCipher(): CipherResult
}

package com.velberen.android.identity.signin.biometric

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow

interface BiometricSdk {

    fun enrollIntent(): Intent
    fun hardware(): BiometricHardware
    suspend fun hasRegisteredBiometrics(): HasRegisteredBiometricsResult
    suspend fun createCipher(): CipherResult
    suspend fun encrypt(cipher: Cipher, plainText: String): String
    /**
     * Returns null when no value is stored under alias.
     */
    suspend fun loadKey(alias: String): String?

    fun canAuthenticate(): Boolean
    /**
     * requestKey ties this prompt to the flow returned by observeResults for the same key.
     */
    fun authenticate(
        activity: FragmentActivity,
        cipher: Cipher,
        config: BiometricPromptConfig,
        requestKey: String
    )
    fun observeResults(requestKey: String): Flow<BiometricPromptResult>

    /** The cipher that decrypts a token stored after a biometric sign-in enrolment. */
    suspend fun decryption(): CipherResult

    /** Decrypts [encryptedToken] with the cipher the biometric prompt unlocked; null when it can't. */
    suspend fun decryptToken(cipher: Cipher?, encryptedToken: String): String?
}

/*
 * Declares the contract for showing a biometric prompt with a cipher and reading its outcomes.
 */
package com.velberen.android.identity.signin.biometric

import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow

interface BiometricPromptManager {

    fun isAvailable(): Boolean

    fun authenticate(
        activity: FragmentActivity,
        config: BiometricPromptConfig,
        cipher: Cipher,
        requestKey: String
    )

    /**
     * Takes the same requestKey as authenticate, so callers can match results to the prompt they
     * started.
     */
    fun resultsFor(requestKey: String): Flow<BiometricPromptResult>
}

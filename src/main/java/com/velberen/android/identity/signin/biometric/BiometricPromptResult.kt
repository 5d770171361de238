package com.velberen.android.identity.signin.biometric

import javax.crypto.Cipher

/**
 * What the biometric prompt gave back: the unlocked cipher, or why there is none.
 */
sealed class BiometricPromptResult {

    data class Success(val cipher: Cipher) : BiometricPromptResult()

    sealed class Failure : BiometricPromptResult() {

        /** The user closed the prompt, or pressed its negative button. */
        sealed class Canceled : Failure() {
            object UserCanceled : Canceled()

            object NegativeButtonPressed : Canceled()
        }

        /** Too many attempts; the sensor is locked for now or until a device unlock. */
        data class Lockout(val code: Int, val message: String) : Failure()

        /**
         * Error and Lockout carry the prompt's error code and message; ExceptionOccurred wraps a
         * thrown exception instead.
         */
        data class Error(val code: Int, val message: String) : Failure()

        /**
         * A biometric was read but matched none enrolled; it carries no code.
         */
        object BiometricReceivedButNotRecognized : Failure()

        data class ExceptionOccurred(val exception: Exception) : Failure()
    }
}

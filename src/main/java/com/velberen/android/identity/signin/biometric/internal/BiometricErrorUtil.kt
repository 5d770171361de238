/*
 * Maps a biometric prompt error code and message to a BiometricPromptResult.Failure, sorting codes
 * into cancellations, lockouts and generic errors.
 */
package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.signin.biometric.BiometricPromptResult

internal object BiometricErrorUtil {
    private const val BIO_LOCKOUT_CODE = 7
    private const val BIO_LOCKOUT_PERMANENT_CODE = 9
    private const val BIO_CANCEL_CODE = 10
    private const val NEGATIVE_ERROR_CODE = 13

    @JvmStatic
    fun create(errorCode: Int, errString: CharSequence): BiometricPromptResult.Failure {
        // Code 10 becomes UserCanceled and 13 NegativeButtonPressed, both dropping the message; 7
        // and 9 share Lockout; any other code, e.g. 5, becomes Error keeping code and text.
        return when(errorCode) {
            BIO_CANCEL_CODE -> BiometricPromptResult.Failure.Canceled.UserCanceled
            NEGATIVE_ERROR_CODE -> BiometricPromptResult.Failure.Canceled.NegativeButtonPressed
            BIO_LOCKOUT_PERMANENT_CODE, BIO_LOCKOUT_CODE -> BiometricPromptResult.Failure.Lockout(
                errorCode,
                errString.toString()
            )
            else -> BiometricPromptResult.Failure.Error(
                errorCode,
                errString.toString()
            )
        }
    }
}

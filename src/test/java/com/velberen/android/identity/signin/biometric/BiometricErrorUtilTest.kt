package com.velberen.android.identity.signin.biometric

import androidx.biometric.BiometricPrompt
import com.velberen.android.identity.signin.biometric.internal.BiometricErrorUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class BiometricErrorUtilTest {

    /** The prompt's error codes sort into cancel, lockout and error results, keeping code and message. */
    @Test
    fun promptErrorsBecomeResults() {
        // Cancels carry no code or message; lockout and other errors are data results that compare
        // by code and message.
        assertEquals(BiometricPromptResult.Failure.Canceled.UserCanceled,
            BiometricErrorUtil.create(BiometricPrompt.ERROR_USER_CANCELED, "closed"))
        assertEquals(BiometricPromptResult.Failure.Canceled.NegativeButtonPressed,
            BiometricErrorUtil.create(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "use password"))
        assertEquals(BiometricPromptResult.Failure.Lockout(BiometricPrompt.ERROR_LOCKOUT_PERMANENT, "locked"),
            BiometricErrorUtil.create(BiometricPrompt.ERROR_LOCKOUT_PERMANENT, "locked"))
        // ERROR_CANCELED is not sorted as a cancel; it falls through to the plain error result.
        assertEquals(BiometricPromptResult.Failure.Error(BiometricPrompt.ERROR_CANCELED, "sensor busy"),
            BiometricErrorUtil.create(BiometricPrompt.ERROR_CANCELED, "sensor busy"))
    }
}

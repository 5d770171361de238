package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.BiometricEnrollmentResult
import kotlinx.coroutines.CoroutineScope

internal class EnrollmentResultSender(private val manager: BiometricEnrollmentManager,
                                      private val biometricEnrollmentId: String,
                                      private val biometricEnrollmentResult: BiometricEnrollmentResult
) {

    /**
     * Sends the biometric enrollment result to the channel registered for
     * [biometricEnrollmentId], if there is one.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        BiometricEnrollmentManager.write(manager)[biometricEnrollmentId]?.send(biometricEnrollmentResult)
    }
}

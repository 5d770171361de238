package com.velberen.android.identity.signin.impl.internal.fingerprintauth

/**
 * Suspend coroutine to start the biometric enrollment by sending the intention to the manager's channel.
 * @param intention, Describes the enrollment intention
 */
internal suspend fun BiometricEnrollmentManager.startBiometricEnrollmentCoroutine(intention: BiometricEnrollmentManager.Intention) {
    hardware.send(intention)
}

/*
 * Wraps a BiometricEnrollmentManager as a no-argument function that returns its BiometricHardware
 * through BiometricEnrollmentManager.hardware on each call.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricHardware

/**
 * Provides the [BiometricHardware] for the given manager
 */
@Suppress("FunctionName")
class HardwareProvider(private val manager: BiometricEnrollmentManager) :
    () -> BiometricHardware {
    override fun invoke(): BiometricHardware =
        BiometricEnrollmentManager.hardware(manager)
}

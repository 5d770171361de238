/*
 * Adapts recordOutcome on the enrollInBiometric helper type into a function object that holds no
 * state.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

class EnrollInBiometricLambda1  : 
    kotlin.jvm.functions.Function1<BiometricAnalyticDelegate, Unit?> {
    override operator fun invoke(delegate: BiometricAnalyticDelegate): Unit? {
        // Returns recordOutcome's nullable result unchanged.
        return `BiometricEnrollmentManager$enrollInBiometric$1`.recordOutcome(delegate)
    }
}

/*
 * Adapts BiometricEnrollmentManager.finishDelegate into a one-argument function object that holds
 * no state.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

class BiometricEnrollmentManagerLambda9  : 
    kotlin.jvm.functions.Function1<BiometricAnalyticDelegate, Unit?> {
    override operator fun invoke(delegate: BiometricAnalyticDelegate): Unit? {
        // Returns finishDelegate's nullable result unchanged.
        return BiometricEnrollmentManager.finishDelegate(delegate)
    }
}

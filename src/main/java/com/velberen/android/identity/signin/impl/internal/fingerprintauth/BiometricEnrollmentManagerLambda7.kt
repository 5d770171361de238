/*
 * Packages a captured prompt result and request id as a one-argument function. On each call it
 * hands the given analytics delegate to BiometricEnrollmentManager.forwardResult.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

/**
 * Both values are fixed at construction, so every call forwards the same pair.
 */
class BiometricEnrollmentManagerLambda7 constructor(
    private val result: BiometricPromptResult, 
    private val requestId: Int
) : kotlin.jvm.functions.Function1<BiometricAnalyticDelegate, Unit?> {
    override operator fun invoke(delegate: BiometricAnalyticDelegate): Unit? {
        return BiometricEnrollmentManager.forwardResult(result, requestId, delegate)
    }
}

/*
 * Holds a BiometricPromptResult from construction and later hands it, with the delegate it is
 * invoked on, to BiometricEnrollmentManager.recordPromptResult.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

/**
 * Records the given [BiometricPromptResult] with the given [BiometricAnalyticDelegate]
 */
@Suppress("FunctionName")
class PromptResultSink(private val result: BiometricPromptResult) :
    (BiometricAnalyticDelegate) -> Unit {
    /**
     * Differs from PromptResultReporter and PromptResultDelegateReporter only in which manager
     * method receives the pair.
     */
    override fun invoke(delegate: BiometricAnalyticDelegate) =
        BiometricEnrollmentManager.recordPromptResult(result, delegate)
}

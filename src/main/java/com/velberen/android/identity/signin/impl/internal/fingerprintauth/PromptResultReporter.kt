/*
 * Holds a BiometricPromptResult from construction and later hands it, with the delegate it is
 * invoked on, to BiometricEnrollmentManager.reportPromptResult.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

/**
 * Reports the given [BiometricPromptResult] to the given [BiometricAnalyticDelegate]
 */
@Suppress("FunctionName")
class PromptResultReporter(private val result: BiometricPromptResult) :
    (BiometricAnalyticDelegate) -> Unit {
    /**
     * Differs from PromptResultDelegateReporter and PromptResultSink only in which manager method
     * receives the pair.
     */
    override fun invoke(delegate: BiometricAnalyticDelegate) =
        BiometricEnrollmentManager.reportPromptResult(result, delegate)
}

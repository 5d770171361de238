/*
 * Captures a BiometricPromptResult and an Int mode at construction, then sends both, with the
 * delegate it is later invoked on, to BiometricEnrollmentManager.forwardResult.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

/**
 * Forwards the given [BiometricPromptResult] and [mode] together with the given [BiometricAnalyticDelegate]
 */
@Suppress("FunctionName")
class ForwardedPromptResultReporter(private val result: BiometricPromptResult, private val mode: Int) :
    (BiometricAnalyticDelegate) -> Unit {
    /**
     * The same result and mode go out on every invocation; only the delegate varies.
     */
    override fun invoke(delegate: BiometricAnalyticDelegate) =
        BiometricEnrollmentManager.forwardResult(result, mode, delegate)
}

/*
 * Gives the prompt-result filter as a flow that does nothing until it is collected; each collect
 * wraps that caller's collector in a fresh filter.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.BiometricPromptResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricPromptFilterFlow(
    private val upstream: Flow<BiometricPromptResult>,
    private val intentionHandler: BiometricEnrollmentUiImpl
) : Flow<BiometricPromptResult> {
    override suspend fun collect(collector: FlowCollector<BiometricPromptResult>) {
        // Suspends until upstream finishes, and any exception from upstream or the filter reaches
        // the caller.
        upstream.collect(BiometricPromptFilterCollector<BiometricPromptResult>(collector, intentionHandler))
    }
}

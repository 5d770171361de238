package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that filters emitted objects.
 *
 * @property sourceFlow The [Flow] to transform.
 */
class CredentialCaptureFilteredFlow(
  private val sourceFlow: Flow<BiometricPromptResult>
): Flow<BiometricPromptResult> {

  // Overridden from Flow
  override suspend fun collect(collector: FlowCollector<BiometricPromptResult>) {
    sourceFlow.collect(CredentialCaptureFilteredFlowCollector(collector))
  }
}

package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards emitted objects to [downstream].
 *
 * [BiometricPromptResult.Failure.BiometricReceivedButNotRecognized] results are filtered out.
 */
class CredentialCaptureFilteredFlowCollector(
  private val downstream: FlowCollector<BiometricPromptResult>
): FlowCollector<BiometricPromptResult> {

  // Overridden from FlowCollector
  override suspend fun emit(value: BiometricPromptResult) {
    if (value is BiometricPromptResult.Failure.BiometricReceivedButNotRecognized) {
      // Not forwarded.
    } else {
      // Forwarding all others.
      downstream.emit(value)
    }
  }
}

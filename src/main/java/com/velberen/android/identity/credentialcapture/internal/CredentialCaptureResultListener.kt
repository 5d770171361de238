package com.velberen.android.identity.credentialcapture.internal

import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult

/**
 * Listens for Credential Capture results from the UI.
 */
interface CredentialCaptureResultListener {
  /**
   * Result from a Credential Capture attempt.
   *
   * @param result The Credential Capture result.
   */
  fun onResult(result: CredentialCaptureResult)
}

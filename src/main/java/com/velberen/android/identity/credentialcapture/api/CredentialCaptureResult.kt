package com.velberen.android.identity.credentialcapture.api

/** The outcome of a [CredentialCapture] request: the captured credential, or which capture failed. */
sealed class CredentialCaptureResult {

    sealed class Success : CredentialCaptureResult() {
        /** The password the user entered. */
        data class Password(val password: String) : Success()

        /** The token decrypted after the user's biometric check. */
        data class Biometric(val token: String) : Success()
    }

    /**
     * Failures carry no detail, only which kind of capture failed.
     */
    sealed class Failure : CredentialCaptureResult() {
        object Password : Failure()
        object Biometric : Failure()
    }
}

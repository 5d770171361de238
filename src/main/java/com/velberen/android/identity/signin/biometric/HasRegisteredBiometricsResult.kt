package com.velberen.android.identity.signin.biometric

/** Whether the user has biometrics registered that the SDK's decrypt cipher can be opened with. */
sealed class HasRegisteredBiometricsResult {

    /** Biometrics are registered; [cipherResult] holds the decrypt cipher made for them. */
    data class Registered(val cipherResult: CipherResult.Success) : HasRegisteredBiometricsResult()

    /**
     * GetDecryptCipherFailed keeps the whole CipherResult, so the caller still sees why the cipher
     * failed.
     */
    sealed class NotRegistered : HasRegisteredBiometricsResult() {
        object NoRegisteredBiometrics : NotRegistered()

        /** The decrypt cipher could not be made. */
        data class GetDecryptCipherFailed(val cipherResult: CipherResult) : NotRegistered()
    }
}

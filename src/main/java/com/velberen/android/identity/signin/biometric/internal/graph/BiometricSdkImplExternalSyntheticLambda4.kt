package com.velberen.android.identity.signin.biometric.internal.graph

class BiometricSdkImplExternalSyntheticLambda4(private val sdk: BiometricSdkImpl): () -> Any? {
    override fun invoke(): Any? {
        return getStatus()
    }

    /**
     * Returns whatever cipherProviderOf gives, untyped, with no check or cast.
     */
    private fun getStatus(): Any? {
        return BiometricSdkImpl.cipherProviderOf(sdk)
    }
}

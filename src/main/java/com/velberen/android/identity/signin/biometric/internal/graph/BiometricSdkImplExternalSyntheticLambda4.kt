package com.velberen.android.identity.signin.biometric.internal.graph

import com.velberen.android.identity.signin.biometric.internal.CipherProvider

internal class BiometricSdkImplExternalSyntheticLambda4(private val sdk: BiometricSdkImpl): () -> CipherProvider {
    override fun invoke(): CipherProvider {
        return getStatus()
    }

    /**
     * Returns the CipherProvider that cipherProviderOf gives, with no check or cast.
     */
    private fun getStatus(): CipherProvider {
        return BiometricSdkImpl.cipherProviderOf(sdk)
    }
}

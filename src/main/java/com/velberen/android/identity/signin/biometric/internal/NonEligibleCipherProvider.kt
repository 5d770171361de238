package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.signin.biometric.CipherResult

/** The cipher provider of a device without usable biometric hardware: every cipher fails. */
internal class NonEligibleCipherProvider : CipherProvider {
    override suspend fun getEncryptionCipher(): CipherResult = failure()

    override suspend fun getDecryptionCipher(): CipherResult = failure()

    /**
     * Both ciphers fail the same way, as a result and never a throw, with the class name as the
     * message.
     */
    private fun failure(): CipherResult =
        CipherResult.Failure.UnknownException(IllegalStateException(NonEligibleCipherProvider::class.java.simpleName))
}

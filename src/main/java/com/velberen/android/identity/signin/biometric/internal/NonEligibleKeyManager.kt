package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.signin.biometric.internal.keymanager.KeyManager
import java.security.PrivateKey
import java.security.PublicKey

/** The key manager of a device without usable biometric hardware: it holds no key and makes none. */
internal class NonEligibleKeyManager : KeyManager {
    /**
     * Generating throws IllegalAccessException, while both key getters never throw and always
     * return null.
     */
    override suspend fun generateKeys() {
        throw IllegalAccessException(NonEligibleKeyManager::class.java.simpleName)
    }

    override suspend fun privateKey(): PrivateKey? = null

    override suspend fun publicKey(): PublicKey? = null
}

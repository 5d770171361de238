package com.velberen.android.identity.signin.biometric.internal.keymanager

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.PublicKey
import java.security.cert.CertificateException

/**
 * Contract for the key pair kept in the Android keystore; the getters return null rather than
 * throwing when no key has been generated yet.
 */
internal interface KeyManager {
    /* Generate and store private and public keys in android keystore */
    @Throws(
        KeyStoreException::class,
        ProviderException::class,
        IOException::class,
        IllegalAccessException::class,
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    /**
     * Must run before privateKey or publicKey can return non-null; any listed checked exception
     * means no usable key pair is stored.
     */
    suspend fun generateKeys()

    /**
     * Private key
     * @return PrivateKey if exists otherwise null
     */
    @Throws(KeyStoreException::class)
    suspend fun privateKey(): PrivateKey?

    /**
     * Public key
     * @return PublicKey if exists otherwise null
     */
    @Throws(KeyStoreException::class, IllegalAccessException::class)
    suspend fun publicKey(): PublicKey?
}

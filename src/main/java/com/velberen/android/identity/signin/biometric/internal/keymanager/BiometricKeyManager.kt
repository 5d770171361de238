package com.velberen.android.identity.signin.biometric.internal.keymanager

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.biometric.KeyName
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey

/**
 * The RSA key pair kept in the Android keystore under [keyName]: the public key encrypts without a
 * prompt, the private key opens only after a biometric authentication. With [fallbackEnabled] a
 * device without StrongBox keeps the pair in its trusted environment instead.
 */
internal class BiometricKeyManager(
    private val keyName: KeyName,
    logger: IdentityLogger,
    private val errorHandler: ErrorHandler,
    private val fallbackEnabled: Boolean,
) : KeyManager {

    private val logger = logger.classLogger(BiometricKeyManager::class)

    private fun keyStore(): KeyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }

    override suspend fun generateKeys() {
        val strongBox = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        try {
            generate(strongBox)
        } catch (e: StrongBoxUnavailableException) {
            if (!fallbackEnabled) throw e
            errorHandler.report(KeyManager::class.java.simpleName, e.message, keyName.name, e)
            generate(false)
        }
    }

    private fun generate(strongBox: Boolean) {
        val spec = KeyGenParameterSpec.Builder(
            keyName.name,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            .setUserAuthenticationRequired(true)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setInvalidatedByBiometricEnrollment(true)
                if (strongBox) setIsStrongBoxBacked(true)
            }
            .build()
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE).run {
            initialize(spec)
            generateKeyPair()
        }
        logger.debug(keyName)
    }

    override suspend fun privateKey(): PrivateKey? = keyStore().getKey(keyName.name, null) as? PrivateKey

    override suspend fun publicKey(): PublicKey? = keyStore().getCertificate(keyName.name)?.publicKey

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
    }
}

package com.velberen.android.identity.signin.biometric.internal

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.withSuffix
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.biometric.internal.keymanager.KeyManager
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

internal class BiometricCipherProvider(
    private val keyManager: KeyManager,
    private val errorHandler: ErrorHandler,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val hardwareProvider: () -> BiometricHardware
) : CipherProvider {

    companion object {
        private val oaepSpec = OAEPParameterSpec(
            "",
            "",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )
    }

    // source identifies the caller: 1 after an encrypt failure, 2 after a decrypt failure
    private suspend fun tryRegenerateKeys(source: Int) {
        val page = BiometricAnalytics.KeyPairGenerationCheck.Page.create()
            .withSuffix("" + BiometricAnalytics.sourceName(source))
            .withSuffix("" + BiometricAnalytics.hardwareName(hardwareProvider()))
        try {
            keyManager.tryRegenerate()
            analyticsHandler.track(page.withSuffix(""))
        } catch (e: Exception) {
            val message = "" + e
            reportError(
                e,
                message,
                "" + e + "" + hardwareProvider() + "" + BiometricAnalytics.sourceName(source)
            )
            analyticsHandler.track(page.withSuffix(""))
        }
    }

    private fun reportError(e: Exception, message: String, details: String) {
        errorHandler.handleError(message, "", details, e)
    }

    override suspend fun getEncryptCipher(): CipherResult {
        try {
            val publicKey = keyManager.getPublicKey()
            val cipher = Cipher.getInstance("")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec)
            return CipherResult.Success(cipher)
        } catch (e: Exception) {
            reportError(
                e,
                "" + e,
                "" + e + "" + hardwareProvider()
            )
            tryRegenerateKeys(1)
            return when (e) {
                is KeyPermanentlyInvalidatedException -> CipherResult.Failure.KeyInvalidException(e)
                is IllegalBlockSizeException -> CipherResult.Failure.IllegalBlockSizeException(e)
                else -> CipherResult.Failure.UnknownException(e)
            }
        }
    }

    override suspend fun getDecryptCipher(): CipherResult {
        try {
            val privateKey = keyManager.getPrivateKey()
            val cipher = Cipher.getInstance("")
            cipher.init(Cipher.DECRYPT_MODE, privateKey, oaepSpec)
            return CipherResult.Success(cipher)
        } catch (e: Exception) {
            reportError(
                e,
                "" + e,
                "" + e + "" + hardwareProvider()
            )
            tryRegenerateKeys(2)
            return when (e) {
                is KeyPermanentlyInvalidatedException -> CipherResult.Failure.KeyInvalidException(e)
                is IllegalBlockSizeException -> {
                    CipherResult.Failure.IllegalBlockSizeException(e)
                }
                else -> CipherResult.Failure.UnknownException(e)
            }
        }
    }
}

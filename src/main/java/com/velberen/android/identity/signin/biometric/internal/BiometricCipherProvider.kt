package com.velberen.android.identity.signin.biometric.internal

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.joinPageKeys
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
        val page = joinPageKeys(
            joinPageKeys(BiometricAnalytics.KeyPairGenerationCheck.Page.getPage(), "" + source),
            "" + BiometricAnalytics.hardwareName(hardwareProvider())
        )
        try {
            keyManager.generateKeys()
            analyticsHandler.track(joinPageKeys(page, ""))
        } catch (e: Exception) {
            val message = "" + e
            reportError(
                e,
                message,
                "" + e + "" + hardwareProvider() + "" + source
            )
            analyticsHandler.track(joinPageKeys(page, ""))
        }
    }

    private fun reportError(e: Exception, message: String, details: String) {
        errorHandler.report("", message, details, e)
    }

    override suspend fun getEncryptionCipher(): CipherResult {
        try {
            val publicKey = keyManager.publicKey() ?: keyManager.generateKeys().let { keyManager.publicKey() }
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

    override suspend fun getDecryptionCipher(): CipherResult {
        try {
            val privateKey = keyManager.privateKey()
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

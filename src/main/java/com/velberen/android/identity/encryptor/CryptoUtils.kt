package com.velberen.android.identity.encryptor

import android.util.Log
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.logging.IdentityLogger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA helpers of the encryptors: parses a Base64 X.509 public key and encrypts text with it,
 * answering the Base64 of the cipher text.
 */
class CryptoUtils(private val logger: IdentityLogger) {

    fun toPublicKey(encodedKey: String): Result<PublicKey> = attempt {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(encodedKey)))
    }

    fun encrypt(plainText: String, publicKey: PublicKey): Result<String> = attempt {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        Base64Jvm.encode(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)))
    }

    private inline fun <T> attempt(block: () -> T): Result<T> = try {
        Result.Expected(block())
    } catch (e: Exception) {
        logger.log("RSA operation failed", e, Log.WARN)
        Result.Unexpected(e)
    }
}

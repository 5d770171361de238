package com.velberen.android.identity.encryptor

import android.util.Base64
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.kotlinx.toResult
import com.velberen.android.identity.logging.IdentityLogger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Reads the server's RSA public key and encrypts secrets with it. A failure comes back as
 * [Result.Unexpected] for the caller to report.
 */
@Suppress("UNUSED_PARAMETER")
class CryptoUtils(logger: IdentityLogger) {

    /** Decodes a Base64 X.509 RSA public key. */
    fun toPublicKey(encodedKey: String): Result<PublicKey> = runCatching {
        // The text must be the Base64 of a DER X.509 SubjectPublicKeyInfo. PEM header lines are
        // not accepted.
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT)))
    }.toResult()

    /** Encrypts [data] with [publicKey] (RSA, PKCS#1 padding) and gives the Base64 of the cipher text. */
    fun encrypt(data: String, publicKey: PublicKey): Result<String> = runCatching {
        // PKCS#1 v1.5 padding caps the plaintext at the key size minus 11 bytes: 245 bytes for a
        // 2048-bit key. Longer data fails and comes back as Unexpected.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // NO_WRAP keeps the cipher text's Base64 on one line, without line breaks.
        Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }.toResult()
}

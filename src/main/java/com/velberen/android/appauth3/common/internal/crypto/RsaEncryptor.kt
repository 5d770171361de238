package com.velberen.android.appauth3.common.internal.crypto

import com.velberen.android.appauth3.common.internal.runCatching
import com.velberen.android.identity.common.Result
import java.security.Key
import javax.crypto.Cipher

/**
 * Encrypts and decrypts bytes with an RSA key (PKCS#1 padding).
 */
internal class RsaEncryptor(
    private val cipherFactory: (String) -> Cipher = { algorithm -> Cipher.getInstance(algorithm) }
) : Encryptor {

    override fun encrypt(spec: ByteArray, key: Key): Result<ByteArray> = com.velberen.android.appauth3.common.internal.runCatching {
        // A new Cipher per call, since a Cipher keeps state between init and doFinal and must not
        // be shared across threads.
        cipherFactory(TRANSFORMATION).run {
            init(Cipher.ENCRYPT_MODE, key)
            // PKCS#1 padding takes at most the modulus size minus 11 bytes, 245 for a 2048-bit
            // key; longer input makes doFinal throw.
            doFinal(spec)
        }
    }

    override fun decrypt(cipher: ByteArray, key: Key): Result<ByteArray> = com.velberen.android.appauth3.common.internal.runCatching {
        cipherFactory(TRANSFORMATION).run {
            init(Cipher.DECRYPT_MODE, key)
            doFinal(cipher)
        }
    }

    private companion object {
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}

package com.velberen.android.appauth3.common.internal.crypto

import com.velberen.android.identity.common.Result
import java.security.PublicKey
import javax.crypto.KeyGenerator

/**
 * Encrypts a payload too large for RSA: a fresh AES key encrypts the payload, and the RSA public
 * key encrypts that AES key. The cipher text is the RSA-encrypted key followed by the AES cipher
 * text; the IV is handed on beside it.
 */
internal class HybridEncryptor(
    private val rsaEncryptor: Encryptor,
    private val aesEncryptor: Encryptor,
    private val keyGenerator: () -> KeyGenerator = { KeyGenerator.getInstance("AES").apply { init(256) } }
) {

    class Encrypted(private val cipherText: ByteArray, private val iv: ByteArray) {
        fun getCipherText(): ByteArray = cipherText
        fun getIv(): ByteArray = iv
    }

    fun encrypt(plainText: ByteArray, publicKey: PublicKey): Result<Encrypted> {
        // A new AES key for every payload; the default generator makes 256-bit keys.
        val aesKey = keyGenerator().generateKey()
        // A failure to wrap the key is returned as is, and the payload is then never encrypted.
        val wrappedKey = when (val result = rsaEncryptor.encrypt(aesKey.encoded, publicKey)) {
            is Result.Expected -> result.value
            is Result.Unexpected -> return result
        }
        return when (val result = aesEncryptor.encrypt(plainText, aesKey)) {
            is Result.Expected -> {
                // aesEncryptor returns IV + cipher text; the IV is split off to travel beside the
                // result. An RSA output is as long as the modulus, 256 bytes for a 2048-bit key.
                val token = EncryptedToken.parse(result.value)
                Result.Expected(Encrypted(wrappedKey + token.token, token.iv))
            }
            is Result.Unexpected -> result
        }
    }
}

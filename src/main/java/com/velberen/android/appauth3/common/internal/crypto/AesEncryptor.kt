package com.velberen.android.appauth3.common.internal.crypto

import com.velberen.android.appauth3.common.internal.runCatching
import com.velberen.android.identity.common.Result
import java.security.Key
import javax.crypto.Cipher

/**
 * Encryptor that encrypts and decrypts bytes with the received key using AES.
 */
internal class AesEncryptor(
    private val ivGenerator: IvGenerator,
    private val cipherFactory: (String) -> Cipher = { algorithm -> Cipher.getInstance(algorithm) }
) : com.velberen.android.appauth3.common.internal.crypto.Encryptor {

    /**
     * @param bytes The bytes to be encrypted.
     * @param key   The [Key] to use to encrypt the bytes.
     */
    override fun encrypt(bytes: ByteArray, key: Key): Result<ByteArray> = encryptInternal(bytes, key)

    /**
     * @param bytes The bytes to be decrypted.
     * @param key   The [Key] to use to decrypt the bytes.
     */
    override fun decrypt(bytes: ByteArray, key: Key): Result<ByteArray> = decryptInternal(bytes, key)

    private fun encryptInternal(
        bytes: ByteArray,
        key: Key
    ): Result<ByteArray> = runCatching(
        EncryptAction(ivGenerator, cipherFactory, key, bytes)
    )

    private fun decryptInternal(
        bytes: ByteArray,
        key: Key
    ): Result<ByteArray> = runCatching(
        DecryptAction(bytes, cipherFactory, key)
    )
}

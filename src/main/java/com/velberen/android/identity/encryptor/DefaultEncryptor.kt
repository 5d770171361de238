package com.velberen.android.identity.encryptor

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Default implementation of the [Encryptor] interface.
 *
 * This implementation lazily pulls [EncryptionKeys] from the provided
 * [getEncryptionKeys] API and handles encryption via [cryptoUtils].
 *
 * @param getEncryptionKeys Suspendable function that retrieves encryption keys
 * @param scope CoroutineScope used to launch async tasks
 * @param cryptoUtils CryptoUtils instance used for key parsing and encryption
 * */
internal class DefaultEncryptor(
    private val getEncryptionKeys: suspend () -> EncryptionKeys,
    dispatchers: IdentityDispatchers,
    scope: CoroutineScope,
    private val cryptoUtils: CryptoUtils,
) : Encryptor {
    // Keys are fetched and parsed once, on first use.
    private val keys: Deferred<Result<ParsedEncryptionKeys>> = scope.async(
        start = CoroutineStart.LAZY,
    ) {
        val encryptionKeys = getEncryptionKeys()

        when (val publicKey = cryptoUtils.toPublicKey(encryptionKeys.getKey())) {
            is Result.Expected -> Result.Expected(ParsedEncryptionKeys(publicKey.value))
            else -> publicKey as Result.Unexpected
        }
    }

    override suspend fun encrypt(data: String): Result<String> {
        return when (val parsedKeys = keys.await()) {
            is Result.Expected -> encryptWithKey(
                data = data,
                publicKey = parsedKeys.value.publicKey
            )
            else -> parsedKeys as Result.Unexpected
        }
    }

    /**
     * Performs the encryption logic using the derived public key.
     *
     * @param data Raw plaintext string to encrypt
     * @param publicKey Public key used for encryption
     * @return Encrypted result or unexpected error
     * */
    private fun encryptWithKey(
        data: String,
        publicKey: PublicKey,
    ): Result<String> = cryptoUtils.encrypt(
        data,
        publicKey
    )

    /**
     * ParsedEncryptionKeys holds the RSA [PublicKey] decoded from encoded keys.
     * */
    private data class ParsedEncryptionKeys(
        val publicKey: PublicKey
    )
}

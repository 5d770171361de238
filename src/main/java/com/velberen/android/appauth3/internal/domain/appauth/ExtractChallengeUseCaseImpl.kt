package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.crypto.Encryptor
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Base64Jvm
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the Base64 challenge of an app-init answer with the challenge key.
 */
internal class ExtractChallengeUseCaseImpl(
    private val encryptor: Encryptor,
    private val keyProvider: suspend () -> SecretKeySpec
) : ExtractChallengeUseCase {

    /**
     * The challenge is Base64 without line breaks; the key is fetched on every call, so a replaced
     * key applies to the next challenge.
     */
    override suspend fun process(input: String): Result<ByteArray> =
        encryptor.decrypt(Base64Jvm.decode(input, Base64Jvm.NO_WRAP), keyProvider())
}

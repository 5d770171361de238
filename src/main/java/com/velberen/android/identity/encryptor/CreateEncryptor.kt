package com.velberen.android.identity.encryptor

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's [Encryptor]: a [DefaultEncryptor] that reads its keys once through [getEncryptionKeys]
 * and encrypts with the public key parsed from them.
 */
fun createEncryptor(
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger,
    getEncryptionKeys: suspend () -> EncryptionKeys
): Encryptor = DefaultEncryptor(getEncryptionKeys, dispatchers, CoroutineScope(dispatchers.io), CryptoUtils(logger))

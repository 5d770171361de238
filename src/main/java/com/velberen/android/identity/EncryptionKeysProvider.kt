package com.velberen.android.identity

import com.velberen.android.identity.encryptor.EncryptionKeys

private class EncryptionKeysProvider(private val keys: IdentitySdk.IdentityKeys) {

    // Suspending factory that builds the encryption keys from the SDK's encoded key.
    val create: suspend () -> EncryptionKeys = {
        EncryptionKeys(keys.encodedKey)
    }
}

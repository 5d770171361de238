package com.velberen.android.identity.encryptor

/**
 * The server's public key, Base64-encoded (X.509), that secrets are encrypted with.
 */
class EncryptionKeys(private val encodedKey: String) {
    /**
     * Hands back the key exactly as given; nothing here decodes or checks it.
     */
    fun getKey(): String = encodedKey
}

package com.velberen.android.identity.crypto.implementation.ecdh

/**
 * The base64url parts of a JWE: ephemeral public key, encrypted key, IV, cipher text and tag.
 */
data class JweBundle(
    val epk: String,
    val encryptedKey: String,
    val iv: String,
    val ciphertext: String,
    val authTag: String,
) {
    /** The JWE's compact serialization (RFC 7516 7.1): the five parts joined by dots. */
    fun serialize(): String = listOf(epk, encryptedKey, iv, ciphertext, authTag).joinToString(".")
}

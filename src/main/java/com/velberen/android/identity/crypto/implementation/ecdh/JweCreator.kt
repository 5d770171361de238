package com.velberen.android.identity.crypto.implementation.ecdh

/**
 * Makes a JWE (compact serialization) of a payload for the server's public key.
 */
interface JweCreator {
    /**
     * A failure comes back in the Result rather than being thrown.
     */
    fun encryptPayload(plaintext: ByteArray): Result<Jwe>
}

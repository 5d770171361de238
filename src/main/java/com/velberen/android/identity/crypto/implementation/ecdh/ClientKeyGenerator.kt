package com.velberen.android.identity.crypto.implementation.ecdh

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

/**
 * The client's ephemeral key pair for an ECDH-ES key agreement: a fresh pair on the named curve,
 * made by the key pair generator of the given algorithm.
 */
internal class ClientKeyGenerator(
    private val curveName: String,
    private val algorithm: String,
) {
    fun generateKeyPair(): KeyPair =
        KeyPairGenerator.getInstance(algorithm).run {
            // The generator must be initialized before use. The curve name must be one the
            // algorithm's provider knows, such as "secp256r1", or initialize throws. Each call
            // makes a new pair.
            initialize(ECGenParameterSpec(curveName))
            generateKeyPair()
        }
}

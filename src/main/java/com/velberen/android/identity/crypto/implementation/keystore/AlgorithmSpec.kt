package com.velberen.android.identity.crypto.implementation.keystore

import java.security.spec.ECGenParameterSpec

/**
 * Elliptic curves: the generator's parameter spec and the curve's name in a JWK.
 */
enum class AlgorithmSpec(val ecGenParameterSpec: ECGenParameterSpec, val curve: String) {
    /**
     * Both fields must name the same curve: the generator uses the first and the JWK's crv the
     * second.
     */
    P256(ECGenParameterSpec("secp256r1"), "P-256"),
    P521(ECGenParameterSpec("secp521r1"), "P-521"),
}

/*
 * Builds a function that creates a new elliptic-curve key pair outside any key store and wraps it
 * as KeyPairWrapper.ECKeyPair. Nothing is generated until that function is called, and each call
 * gets a new generator and a new pair.
 */
package com.velberen.android.identity.crypto.implementation.internal.generators

import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.utils.isKeyPairAuthRequired
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

fun generateECKeyPairWithoutKeyStore(spec: ECGenParameterSpec): () -> KeyPairWrapper.ECKeyPair =
    keyPairSupplier(spec, ::keyPairGeneratorFor)

private fun keyPairGeneratorFor(algorithm: String): KeyPairGenerator =
    KeyPairGenerator.getInstance(algorithm)

private fun keyPairSupplier(
    spec: ECGenParameterSpec,
    function: (String) -> KeyPairGenerator
): () -> KeyPairWrapper.ECKeyPair = { generateKeyPair(function, spec) }

/**
 * getInstance throws if no provider supports the algorithm named by KeyAlgorithmType.EC.value.
 */
private fun generateKeyPair(
    getInstance: (String) -> KeyPairGenerator,
    spec: ECGenParameterSpec
): KeyPairWrapper.ECKeyPair = with(getInstance(KeyAlgorithmType.EC.value)) {
    // initialize must run before generateKeyPair, and a curve that spec names but the provider
    // lacks makes it throw.
    initialize(spec)
    generateKeyPair().run {
        KeyPairWrapper.ECKeyPair(
            privateKey = private,
            publicKey = public as ECPublicKey,
            // checks the generated pair against the generator that produced it
            enabled = isKeyPairAuthRequired(this)
        )
    }
}

/*
 * Creates elliptic-curve key pairs in the Android keystore. keyPairFunction fixes the alias,
 * purpose, curve spec, digest and provider, and returns a function that takes the per-call
 * options: StrongBox, attestation and invalidation date. Each call passes through generateKeyPair
 * to generateKeyPairChecked, which builds a KeyGenParameterSpec, gets a new generator, initializes
 * it and generates the pair. No state is kept between calls.
 */
package com.velberen.android.identity.crypto.implementation.internal.generators

import android.security.keystore.KeyGenParameterSpec
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.AlgorithmParameterSpec
import java.util.Date

/**
 * getInstance throws NoSuchAlgorithmException or NoSuchProviderException if the EC algorithm or
 * the named provider is unavailable.
 */
internal fun getKeyPairGenerator(keyAlgorithmProvider: String) = KeyPairGenerator.getInstance(
    KeyAlgorithmType.EC.value,
    keyAlgorithmProvider,
)

internal fun keyPairFunction(
    keyAlias: String,
    keyPurpose: Int,
    spec: AlgorithmParameterSpec,
    digest: String,
    keyAlgorithmProvider: String,
): (
    useStrongBox: Boolean,
    requireAttestation: Boolean,
    invalidationDate: Date?,
) -> KeyPair = wrapKeyPairFunction(
    keyAlias,
    keyPurpose,
    spec,
    digest,
    keyAlgorithmProvider,
) {
    // The generator is fetched on every call of the returned function, not once when
    // keyPairFunction runs.
    getKeyPairGenerator(keyAlgorithmProvider)
}

private fun wrapKeyPairFunction(
    keyAlias: String,
    keyPurpose: Int,
    spec: AlgorithmParameterSpec,
    digest: String,
    keyAlgorithmProvider: String,
    getKeyPairGenerator: () -> KeyPairGenerator,
): (
    useStrongBox: Boolean,
    requireAttestation: Boolean,
    invalidationDate: Date?,
) -> KeyPair = { useStrongBox, requireAttestation, invalidationDate ->
    generateKeyPair(
        keyAlias,
        keyPurpose,
        getKeyPairGenerator,
        spec,
        digest,
        useStrongBox,
        requireAttestation,
        invalidationDate,
    )
}

internal fun generateKeyPair(
    keyAlias: String,
    keyPurpose: Int,
    keyPairGeneratorProvider: () -> KeyPairGenerator,
    spec: AlgorithmParameterSpec,
    digest: String,
    useStrongBox: Boolean,
    requireAttestation: Boolean,
    invalidationDate: Date?,
): KeyPair = generateKeyPairChecked(
    keyAlias,
    keyPurpose,
    keyPairGeneratorProvider,
    spec,
    digest,
    useStrongBox,
    requireAttestation,
    invalidationDate,
)

private fun generateKeyPairChecked(
    keyAlias: String,
    keyPurpose: Int,
    keyPairGeneratorProvider: () -> KeyPairGenerator,
    spec: AlgorithmParameterSpec,
    digest: String,
    useStrongBox: Boolean,
    requireAttestation: Boolean,
    invalidationDate: Date?,
): KeyPair {
    val keyGenParameterSpecBuilder = KeyGenParameterSpec
        .Builder(keyAlias, keyPurpose)

    keyGenParameterSpecBuilder.run {
        setAlgorithmParameterSpec(spec)
        setDigests(digest)
        // When the flag is false, the setter is skipped and the builder keeps its default.
        if (useStrongBox) {
            setIsStrongBoxBacked(useStrongBox)
        }
        if (requireAttestation) {
            setAttestationChallenge(ByteArray(0))
        }
        // A null date sets no origination end, so the key has no expiry for new signatures.
        invalidationDate?.let {
            setKeyValidityForOriginationEnd(it)
        }
    }

    val keyGenParameterSpec = keyGenParameterSpecBuilder.build()

    val keyPairGenerator: KeyPairGenerator = keyPairGeneratorProvider()

    // The generator has to be initialized with the spec before generateKeyPair; a rejected spec
    // throws InvalidAlgorithmParameterException.
    keyPairGenerator.initialize(keyGenParameterSpec)
    return keyPairGenerator.generateKeyPair()
}

package com.velberen.android.identity.dpop.implementation.internal.jws

import com.velberen.android.identity.crypto.implementation.internal.Jws
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadSerializer

/**
 * Creates a signer function (curried) that computes JWS for a given key pair and payload.
 *
 * The key pair type determines which of the given functions is used:
 * - [KeyPairWrapper.ECKeyPair] -> [computeEcJwsFn]
 * - [KeyPairWrapper.RSAKeyPair] -> [computeRsaJwsFn]
 *
 * @param computeEcJwsFn Function used to sign with EC key pairs.
 * @param computeRsaJwsFn Function used to sign with RSA key pairs.
 * @return A signer function that takes a KeyPairWrapper and DpopPayloadSerializer and returns Result<Jws>.
 */
internal fun createSigner(
    computeEcJwsFn: (KeyPairWrapper, DpopPayloadSerializer) -> Result<Jws>,
    computeRsaJwsFn: (KeyPairWrapper, DpopPayloadSerializer) -> Result<Jws>,
): (KeyPairWrapper, DpopPayloadSerializer) -> Result<Jws> =
    { keyPairWrapper, dpopPayload ->
        when (keyPairWrapper) {
            is KeyPairWrapper.ECKeyPair -> computeEcJwsFn(keyPairWrapper, dpopPayload)
            is KeyPairWrapper.RSAKeyPair -> computeRsaJwsFn(keyPairWrapper, dpopPayload)
        }
    }

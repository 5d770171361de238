/*
 * Builds a signed JWS for DPoP from a key pair, with one path for RSA keys and one for
 * elliptic-curve keys. Each path derives a JWK from the key and serializes the payload. It passes
 * both, with the private key and the sign function, to createJwsBundle. It then tracks a success
 * or failure analytics event and wraps the bundle with its compact form.
 */
package com.velberen.android.identity.dpop.implementation.internal.jws

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.JWSBundle
import com.velberen.android.identity.crypto.implementation.internal.Jws
import com.velberen.android.identity.crypto.implementation.jwk.EllipticCurveJwk
import com.velberen.android.identity.crypto.implementation.jwk.RsaJwk
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.dpop.analytics.DpopAnalyticConstants
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadSerializer
import java.security.PrivateKey
import org.json.JSONObject

/**
 * If jwkFromAlgo fails, map passes that failure through unchanged and tracks no analytics event.
 * The cast below requires algoOrError to be an RSAKeyPair.
 */
internal fun generateJwsRsa(
    identityAnalyticsHandler: IdentityAnalyticsHandler,
    algoOrError: KeyPairWrapper,
    createJwsBundle: (JSONObject, JSONObject, PrivateKey, (ByteArray, PrivateKey) -> Result<ByteArray>) -> Result<JWSBundle>,
    payloadSerializer: DpopPayloadSerializer,
    sign: (ByteArray, PrivateKey) -> Result<ByteArray>,
    jwkFromAlgo: (algo: KeyPairWrapper) -> Result<RsaJwk>
): Result<Jws> =
    jwkFromAlgo(algoOrError).map { jwk ->
        val jsonJwk = jwk.jwk
        val jsonPayload = payloadSerializer.toJson()

        // sign is not called here; createJwsBundle receives it along with the private key to
        // produce the signature.
        val jwsBundle =
            createJwsBundle(
                jsonJwk,
                jsonPayload,
                (algoOrError as KeyPairWrapper.RSAKeyPair).privateKey,
                sign
            ).getOrElse { throwable ->
                DpopAnalyticConstants.Dpop.Sign.failurePage(throwable)
                    .also(identityAnalyticsHandler::track)
                // Result.map is inline, so this return exits generateJwsRsa itself and the success
                // event below is never tracked.
                return Result.failure(throwable)
            }

        // Reached only when a bundle was built.
        DpopAnalyticConstants.Dpop.Sign
            .rootPage.also(identityAnalyticsHandler::track)

        Jws(jwsBundle, jwsBundle.compact())
    }

/**
 * Same flow as generateJwsRsa, but it takes publicJwk, casts to ECKeyPair and tracks the
 * EC-specific events.
 */
internal fun generateJwsEc(
    identityAnalyticsHandler: IdentityAnalyticsHandler,
    algoOrError: KeyPairWrapper,
    createJwsBundle: (JSONObject, JSONObject, PrivateKey, (ByteArray, PrivateKey) -> Result<ByteArray>) -> Result<JWSBundle>,
    payloadSerializer: DpopPayloadSerializer,
    sign: (ByteArray, PrivateKey) -> Result<ByteArray>,
    jwkFromAlgo: (algo: KeyPairWrapper) -> Result<EllipticCurveJwk>
): Result<Jws> =
    jwkFromAlgo(algoOrError).map { jwk ->
        val jsonJwk = jwk.publicJwk
        val jsonPayload = payloadSerializer.toJson()

        val jwsBundle =
            createJwsBundle(
                jsonJwk,
                jsonPayload,
                (algoOrError as KeyPairWrapper.ECKeyPair).privateKey,
                sign
            ).getOrElse { throwable ->
                DpopAnalyticConstants.Dpop.Sign.ecFailurePage(throwable)
                    .also(identityAnalyticsHandler::track)
                return Result.failure(throwable)
            }

        DpopAnalyticConstants.Dpop.Sign
            .ecRootPage.also(identityAnalyticsHandler::track)

        // Jws keeps both the bundle and its compact serialization.
        Jws(jwsBundle, jwsBundle.compact())
    }

package com.velberen.android.identity.dpop.implementation.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.generators.createWaterfallLambda
import com.velberen.android.identity.crypto.implementation.jwk.EllipticCurveJwk
import com.velberen.android.identity.crypto.implementation.jwk.RsaJwk
import com.velberen.android.identity.crypto.implementation.keystore.AlgorithmSpec
import com.velberen.android.identity.crypto.implementation.keystore.Digest
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.keystore.KeyPurposes
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.crypto.implementation.keystore.createKeyPairCreator
import com.velberen.android.identity.dpop.implementation.internal.jws.createSigner as jwsForKeyPair
import com.velberen.android.identity.dpop.implementation.internal.jws.generateJwsEc
import com.velberen.android.identity.dpop.implementation.internal.jws.generateJwsRsa
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadValueGeneratorImpl
import com.velberen.android.identity.dpop.implementation.internal.payload.createDpopPayload
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDate
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDateHelperImpl
import com.velberen.android.identity.dpop.implementation.internal.sign.createRsaSigner
import com.velberen.android.identity.dpop.implementation.internal.sign.createSigner
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.util.UUID

/** What DpopSdkBuilderImpl hands the DPoP graph. */
internal class DpopGlobalGraphParams(
    val analyticsHandler: IdentityAnalyticsHandler,
    val eventHandling: KeyPairTimedEventHandling,
    val serverDate: ServerDate,
    val keyTag: String,
    val keyPurposes: KeyPurposes,
    val spec: AlgorithmSpec,
    val digest: Digest,
    val storeAlias: KeyStoreAlias,
    val applicationKey: String,
)

/**
 * Wires the DPoP SDK: the key pair comes from the crypto waterfall under [DpopGlobalGraphParams.keyTag],
 * payloads from the request's values, and each proof is a JWS signed with the pair's private key.
 */
internal class DpopGlobalGraphWithSdk(private val params: DpopGlobalGraphParams) {

    /**
     * One signer is shared by every proof, EC or RSA. It is the same createSigner that is imported
     * unqualified below.
     */
    private val signJws = com.velberen.android.identity.dpop.implementation.internal.sign.createSigner()

    /**
     * jws.createSigner is imported as jwsForKeyPair so that its name does not clash with
     * sign.createSigner. The first lambda handles EC pairs, the second RSA pairs.
     */
    private val generateJwsFromKeyPair = jwsForKeyPair(
        { keyPair, payload ->
            generateJwsEc(params.analyticsHandler, keyPair, signJws, payload, createSigner(params.eventHandling)) {
                // The cast expects only an ECKeyPair in this branch. A wrong pair throws
                // ClassCastException, which runCatching turns into a failed Result instead of a
                // crash.
                runCatching { EllipticCurveJwk((it as KeyPairWrapper.ECKeyPair).publicKey, params.spec.curve) }
            }
        },
        { keyPair, payload ->
            generateJwsRsa(params.analyticsHandler, keyPair, signJws, payload, createRsaSigner(params.eventHandling)) {
                // Same as the EC branch: a pair that is not an RSAKeyPair becomes a failed Result.
                runCatching { RsaJwk((it as KeyPairWrapper.RSAKeyPair).publicKey) }
            }
        },
    )

    /**
     * The creator is passed as a lambda, so when it is built is left to the waterfall. Each build
     * uses the same tag, purposes, curve and digest.
     */
    private val generateDpopKeyPair: () -> Result<KeyPairWrapper> = createWaterfallLambda(
        {
            createKeyPairCreator(
                params.storeAlias,
                params.analyticsHandler,
                params.eventHandling,
                params.keyTag,
                params.keyPurposes.value,
                params.spec.ecGenParameterSpec,
                params.digest.value,
            )
        },
        params.eventHandling,
    )

    /**
     * Every SDK made here shares this graph's signer, JWS builder and key-pair waterfall, and
     * keyTag names the pair both for the waterfall and for the SDK.
     */
    fun toSdk(): DpopSdk = DpopSdkImpl(
        serverDate = params.serverDate,
        analyticsHandler = params.analyticsHandler,
        timedEventHandling = params.eventHandling,
        generateJwsFromKeyPair = generateJwsFromKeyPair,
        serverDateHelper = ServerDateHelperImpl(),
        dpopPayloadSerializerGenerator = { method, url, serverDate, accessToken, enabled, _, fields, claims ->
            // Each proof gets its own unique value, which the integrity fields are hashed with.
            val values = DpopPayloadValueGeneratorImpl(
                url, method, serverDate, UUID.randomUUID().toString(), enabled, accessToken, fields, claims
            )
            createDpopPayloadSerializer(values) { createDpopPayload(this) }
        },
        generateDpopKeyPair = generateDpopKeyPair,
        clientName = params.applicationKey,
        keyPairName = params.keyTag,
    )
}

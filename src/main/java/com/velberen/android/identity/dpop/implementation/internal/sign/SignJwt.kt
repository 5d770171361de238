package com.velberen.android.identity.dpop.implementation.internal.sign

import com.velberen.android.identity.crypto.implementation.internal.JWSBundle
import java.security.PrivateKey
import java.util.Base64
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * Builds a compact JWS from [header] and [payload], returning the three signed string parts.
 *
 * The header and payload are Base64URL-encoded, joined with '.', and signed using
 * [signer], which receives the UTF-8 bytes of that signing input and the [key] to sign with.
 * A signing failure is returned as a [Result.failure]; success yields a [JWSBundle].
 *
 * Returns a `(JSONObject, JSONObject, PrivateKey, (ByteArray, PrivateKey) -> Result<ByteArray>) ->
 * Result<JWSBundle>`.
 */
fun createSigner(): (
    JSONObject,
    JSONObject,
    PrivateKey,
    (ByteArray, PrivateKey) -> Result<ByteArray>
) -> Result<JWSBundle> = { header, payload, key, signer ->
    buildSignedJwt(header, payload, key, signer)
}

private fun buildSignedJwt(
    header: JSONObject,
    payload: JSONObject,
    key: PrivateKey,
    signer: (ByteArray, PrivateKey) -> Result<ByteArray>
): Result<JWSBundle> {
    // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', so the parts can be joined
    // with '.' and carried in a header.
    val encoder = Base64.getUrlEncoder().withoutPadding()
    val encodedHeader = encoder.encodeToString(header.toString().toByteArray(Charsets.UTF_8))
    val encodedPayload = encoder.encodeToString(payload.toString().toByteArray(Charsets.UTF_8))
    // The signature covers these exact encoded strings, so the bundle's header and payload must be
    // sent unchanged and not re-serialized.
    val signingInput = "$encodedHeader.$encodedPayload"
    // A failure from the signer returns early with the same exception, so no partial bundle is
    // ever built.
    val signature = signer(
        signingInput.toByteArray(Charsets.UTF_8),
        key
    ).getOrElse { return Result.failure(it) }
    // The signature bytes use the same encoder as the other two parts.
    return Result.success(
        JWSBundle(
            encodedHeader,
            encodedPayload,
            encoder.encodeToString(signature)
        )
    )
}

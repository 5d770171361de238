/*
 * Copies all eight values a DpopPayloadValueGenerator exposes into a new DpopPayload, field by
 * field, adding no checks or defaults.
 */
package com.velberen.android.identity.dpop.implementation.internal.payload

internal fun createDpopPayload(
    params: DpopPayloadValueGenerator
): DpopPayload =
    DpopPayload(
        accessToken = params.accessToken,
        nonce = params.nonce,
        httpMethod = params.httpMethod,
        issuedAt = params.issuedAt,
        isEncrypted = params.isEncrypted,
        httpUri = params.httpUri,
        headers = params.headers,
        claims = params.claims
    )

/*
 * Builds the DPoP proof header and the claim maps fed into it. addDpopHeader checks the
 * isDpopRequired predicate, asks DpopSdk.generateProof for a proof and adds the returned pair as a
 * header. buildDpopHeaderMap turns credentials into message integrity fields, and buildClaims
 * builds the additional claims. Both maps drop null values, so a missing value leaves its field
 * out.
 */
package com.velberen.android.identity.dpop.implementation.internal.header

import com.velberen.android.identity.dpop.sdk.AdditionalClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.dpop.sdk.MessageIntegrityField
import com.velberen.android.identity.networking.internal.HttpVerb
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.internal.profile.Credentials
import java.security.PublicKey
import java.util.UUID

/**
 * Convenience method for adding a DPOP header and making it a no-op if DPOP isn't enabled.
 */
fun SimplerRequest.Builder.addDpopHeader(
    sdk: DpopSdk,
    uriPath: String,
    isDpopRequired: () -> Boolean,
    claims: Map<MessageIntegrityField, String> = emptyMap(),
    additionalClaims: Map<AdditionalClaims, Any> = emptyMap(),
    optionalUuid: String? = null
): SimplerRequest.Builder {
    // The predicate is evaluated on every call; when it returns false, no proof is generated and
    // the builder is returned unchanged.
    val pair = if (isDpopRequired())
        // The proof always uses POST as its method, and a new random UUID unless optionalUuid is
        // given.
        sdk.generateProof(
            uriPath,
            HttpVerb.POST.toString(),
            optionalUuid ?: UUID.randomUUID().toString(),
            claims,
            additionalClaims
        )
    else {
        null
    }
    pair?.let {
        // The returned pair becomes a one-entry header map.
        headers(mapOf(it))
    }
    return this
}

private fun buildIntegrityMap(
    deviceFingerprint: String?,
    username: String?,
    passwordOrToken: String?
): Map<MessageIntegrityField, String> {
    // Example: a null fingerprint with username "a" and token "t" yields only the Username and
    // PasswordOrToken entries.
    return mapOf(
        MessageIntegrityField.DeviceFingerprint to deviceFingerprint,
        MessageIntegrityField.Username to username,
        MessageIntegrityField.PasswordOrToken to passwordOrToken
    ).filterNullValues()
}

// Drops entries whose value is null, keeping the original order.
@Suppress("UNCHECKED_CAST")
private fun <K, V> Map<K, V?>.filterNullValues(): Map<K, V> {
    // The unchecked cast holds because every null value has just been removed.
    return filterValues { it != null } as Map<K, V>
}

private fun credentialsPair(credentials: Credentials?): Pair<String?, String?> {
    // Fingerprint fills the username slot with fingerprintId; AppToApp and LLA supply only a
    // token; null or other credential types give neither.
    return when (credentials) {
        is Credentials.UsernameWithPassword -> credentials.username to credentials.password
        is Credentials.SureSwipe -> credentials.username to credentials.token
        is Credentials.Fingerprint -> credentials.fingerprintId to credentials.token
        is Credentials.AppToApp -> null to credentials.token
        is Credentials.LLA -> null to credentials.token
        else -> {
            null to null
        }
    }
}

fun buildClaims(publicKey: PublicKey): Map<AdditionalClaims, Any> {
    // With no private key, the result holds at most PublicKeyJwk.
    return buildClaims(publicKey, null)
}

fun buildClaims(publicKey: PublicKey?, privateKey: String?): Map<AdditionalClaims, Any> {
    // Example: a null key and a null jti give an empty map.
    return mapOf<AdditionalClaims, Any?>(
        AdditionalClaims.PublicKeyJwk to publicKey,
        AdditionalClaims.PrivateKeyJti to privateKey
    ).filterNullValues()
}

/**
 * Builds the message integrity fields for the specified [credentials] payload.
 * @param credentials The payload holding the sign-in credentials and the optional device info.
 */
fun buildDpopHeaderMap(credentials: DpopHeaderRequestPayload): Map<MessageIntegrityField, String> {
    val (username, passwordOrToken) = credentialsPair(credentials.credentials)

    // A null mobileSdkInfo leaves DeviceFingerprint out of the map.
    val deviceFingerprint = credentials.mobileSdkInfo?.info

    return buildIntegrityMap(deviceFingerprint, username, passwordOrToken)
}

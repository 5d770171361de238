/*
 * Groups the client credentials, optional scope and nonce, parameters, references, device
 * attributes and ACR data for one step-up challenge.
 */
package com.velberen.android.identity.networking.smartstepup.data

import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo

/**
 * Equality comes from the data class, so two sessions are equal only when all eight properties
 * match, including the params map.
 */
data class ChallengeSession(
    val clientIdValue: String,
    val clientSecretValue: String,
    val scopeValue: String?,
    val nonceValue: String?,
    val paramsValue: Map<String, String>,
    val references: List<AdditionalReferenceId>?,
    val deviceAttributesValue: DeviceAttributes,
    val acr: AcrInfo?
)

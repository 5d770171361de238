package com.velberen.android.identity.challenge.internal

import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo

/**
 * What a challenge is started with: the use case's name, category, type, id and source, the
 * methods and authenticator params the client asked for, and the client's additional values,
 * context, metadata and ACR info (the SDK's actor builds it from each start event).
 */
class StartChallengeParams(
    val useCaseName: String,
    val useCaseCategory: String,
    val useCaseType: String,
    val useCaseId: String,
    val useCaseSource: String,
    val methods: List<ChallengeMethod>,
    val authenticatorParams: AuthenticatorParams?,
    val additionalParams: Map<String, String>,
    val contextType: String?,
    val contextId: String?,
    val additionalValues: List<String>,
    val metadata: Map<String, String>,
    val acrInfo: AcrInfo?,
)

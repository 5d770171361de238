package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse

class DelegatingOneTimePinValidator internal constructor(
    private val endpointTypeProvider: suspend () -> ChallengeEndpointType,
    private val smartStepUpValidator: SmartStepUpOneTimePinValidator,
    private val legacyValidator: LegacyOneTimePinValidator
) : OneTimePinValidator {

    override suspend fun validatePin(
        userId: String,
        pin: String,
        sessionId: String,
        challengeToken: String
    ): Result<ValidatePinResponse> = when (endpointTypeProvider()) {
        ChallengeEndpointType.Legacy -> legacyValidator.validatePin(
            userId = userId,
            pin = pin,
            sessionId = sessionId
        )
        ChallengeEndpointType.SmartStepUp -> smartStepUpValidator.validatePin(
            userId = userId,
            pin = pin,
            sessionId = sessionId,
            challengeToken = challengeToken
        )
    }

}

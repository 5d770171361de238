/*
 * Routes each one-time PIN validation to either the legacy or the smart step-up validator, chosen
 * by the endpoint type the provider returns, and passes all four arguments through unchanged.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse

internal class DelegatingOneTimePinValidator internal constructor(
    private val endpointTypeProvider: suspend () -> ChallengeEndpointType,
    private val smartStepUpValidator: SmartStepUpOneTimePinValidator,
    private val legacyValidator: LegacyOneTimePinValidator
) : OneTimePinValidator {

    /**
     * The provider is called again on every validation, so a change in endpoint type applies to
     * the next call, and the chosen validator's Result is returned as is.
     */
    override suspend fun validatePin(
        sessionId: String,
        pin: String,
        otpId: String,
        loanId: String?
    ): Result<ValidatePinResponse> = when (endpointTypeProvider()) {
        ChallengeEndpointType.Legacy -> legacyValidator.validatePin(
            sessionId = sessionId,
            pin = pin,
            otpId = otpId,
            loanId = loanId
        )
        ChallengeEndpointType.SmartStepUp -> smartStepUpValidator.validatePin(
            sessionId = sessionId,
            pin = pin,
            otpId = otpId,
            loanId = loanId
        )
    }

}

/*
 * Routes one-time PIN SMS requests to one of two senders by asking the suspend endpoint supplier
 * on every call, so the choice follows the current endpoint type. Both methods pass their
 * arguments and the chosen sender's Result through unchanged, with no fallback to the other sender
 * on failure.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber.MaskedPhoneNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse

/**
 * Delegates to [SmartStepUpOneTimePinSender] or [LegacyOneTimePinSenderImpl] based on the challenge endpoint type
 * supplied by [endpointSupplier] at dispatch time.
 */
internal class DelegatingOneTimePinSender(
    private val endpointSupplier: suspend () -> ChallengeEndpointType,
    private val smartStepUpSender: SmartStepUpOneTimePinSender,
    private val legacySender: LegacyOneTimePinSenderImpl
) : OneTimePinSender {

    /**
     * The supplier is awaited before dispatch, and because this when is an expression with no else
     * branch, each endpoint type needs its own branch here.
     */
    override suspend fun sendPinOtpSms(
        eligibleContactPoint: EligibleContactPoint,
        challengeSession: ChallengeSession
    ): Result<SendPinResponse> =
        when (endpointSupplier()) {
            ChallengeEndpointType.Legacy -> legacySender.sendPinOtpSms(eligibleContactPoint, challengeSession)
            ChallengeEndpointType.SmartStepUp -> smartStepUpSender.sendPinOtpSms(eligibleContactPoint, challengeSession)
        }

    /**
     * The endpoint type is read again here rather than reused from an earlier send, so an
     * on-demand resend can go to a different sender than the first PIN did.
     */
    override suspend fun sendPinOtpSmsOnDemand(
        phoneContactPointId: String,
        maskedPhoneNumber: MaskedPhoneNumber
    ): Result<SendPinOnDemandResponse> =
        when (endpointSupplier()) {
            ChallengeEndpointType.Legacy -> legacySender.sendPinOtpSmsOnDemand(phoneContactPointId, maskedPhoneNumber)
            ChallengeEndpointType.SmartStepUp -> smartStepUpSender.sendPinOtpSmsOnDemand(
                phoneContactPointId,
                maskedPhoneNumber
            )
        }
}

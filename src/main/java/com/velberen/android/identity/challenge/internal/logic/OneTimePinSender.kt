package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse

/**
 * Implementors of this interface are responsible for sending One Time Pins.
 *
 */
internal interface OneTimePinSender {
    /**
     * Sends a One Time Pin to the given [challengeSession] for the [eligibleContactPoint].
     *
     * @param eligibleContactPoint The eligible contact point selected
     * @param challengeSession The current challenge session
     * @return A [Result] wrapping the server response.
     */
    suspend fun sendPinOtpSms(
        eligibleContactPoint: EligibleContactPoint,
        challengeSession: ChallengeSession
    ): Result<SendPinResponse>

    /**
     * Sends a One Time Pin on demand.
     *
     * @param phoneRefId The reference ID of the phone number to send the PIN to
     * @param maskedPhoneNumber The masked phone number
     * @return A [Result] wrapping the server response.
     */
    suspend fun sendPinOtpSmsOnDemand(
        phoneRefId: String,
        maskedPhoneNumber: MaskedNumber.MaskedPhoneNumber
    ): Result<SendPinOnDemandResponse>
}

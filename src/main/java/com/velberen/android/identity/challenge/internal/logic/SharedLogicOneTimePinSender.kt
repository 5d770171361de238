/*
 * Wraps another OneTimePinSender: every call is forwarded to the delegate, and the delegate's
 * Result is returned unchanged. Only a Result that succeeded with a Success variant also triggers
 * the onChange callback. Failed Results and all other response variants pass through without any
 * report. The callback runs inside the suspend call, before the caller receives the Result.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber.MaskedPhoneNumber
import com.velberen.android.identity.challenge.internal.obfuscate.util.phone.CountryCode
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.ui.getyourcode.ContactPointWithPinAuthToken
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType

/** Delegates PIN sends to another [OneTimePinSender] and reports successful sends to [onChange]. */
internal class SharedLogicOneTimePinSender(
    private val delegate: OneTimePinSender,
    private val onChange: (ChallengeFlowRepo.ChallengeFlow.Change) -> Unit,
) : OneTimePinSender {

    /**
     * On Success, builds a ContactPointWithPinAuthToken and reports it as SentTo. It pairs the
     * requested contact point with the token, note and PIN type from the response.
     */
    override suspend fun sendPinOtpSms(
        contactPoint: EligibleContactPoint,
        session: ChallengeSession,
    ): Result<SendPinResponse> = delegate.sendPinOtpSms(contactPoint, session).also { response ->
        if (response.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked first, so x is always the
            // delegate's response value.
            when (val x = response.getOrThrow()) {
                is SendPinResponse.Success -> ContactPointWithPinAuthToken(
                    contactPoint,
                    x.pinAuthToken,
                    x.note,
                    x.oneTimePinType,
                ).also { onChange(ChallengeFlowRepo.ChallengeFlow.Change.SentTo(it)) }

                // These refusals of the SMS send report nothing, so the challenge flow keeps its
                // current state.
                SendPinResponse.AccountLocked,
                SendPinResponse.ExpiredPolicyProcessIdError,
                SendPinResponse.SimSwapCheckFailed,
                SendPinResponse.VerificationLimitReached,
                -> Unit

                SendPinResponse.HitASnag -> Unit
            }
        }
    }

    /**
     * The on-demand variant sends to a number the user typed, with the masked original phone kept
     * for the report.
     */
    override suspend fun sendPinOtpSmsOnDemand(
        number: String,
        originalPhone: MaskedPhoneNumber,
    ): Result<SendPinOnDemandResponse> =
        delegate.sendPinOtpSmsOnDemand(number, originalPhone).also { response ->
            if (response.isSuccess) {
                when (val x = response.getOrThrow()) {
                    is SendPinOnDemandResponse.Success -> {
                        // The report carries the original phone's rawPhoneNumber as the number
                        // being replaced and the pinDestination returned by the server.
                        onChange(
                            ChallengeFlowRepo.ChallengeFlow.Change.SentToNewPhoneNumber(
                                CountryCode(""),
                                originalPhone.rawPhoneNumber,
                                x.pinDestination,
                            ),
                        )
                    }

                    SendPinOnDemandResponse.AccountLocked,
                    SendPinOnDemandResponse.DeviceConfidenceRateLimitError,
                    -> Unit

                    // Like the other non-success outcomes, these report nothing.
                    SendPinOnDemandResponse.NumberCheckDenied,
                    SendPinOnDemandResponse.VerificationLimitReached,
                    SendPinOnDemandResponse.ExpiredPolicyProcessIdError,
                    SendPinOnDemandResponse.HitASnag,
                    -> Unit
                }
            }
        }
}

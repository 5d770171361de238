package com.velberen.android.identity.challenge.network.smartStepUp

import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType

/**
 * Internal data class holding the OTP data of an initiate-challenge response.
 *
 * @property challengeId The ID of the challenge.
 * @property maskedTarget The masked delivery target.
 * @property pinType The type of the one-time PIN.
 */
internal data class OtpInitiateChallengeResponse(
    val challengeId: String,
    val maskedTarget: String,
    val pinType: OneTimePinType
)

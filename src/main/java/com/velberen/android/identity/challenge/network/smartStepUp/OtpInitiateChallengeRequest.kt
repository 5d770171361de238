package com.velberen.android.identity.challenge.network.smartStepUp

import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums

/**
 * The OTP part of a smart step-up initiate request: a code to a known contact point (its calling
 * code, masked value and the mediums to send by) or, on demand, to the number ending in [lastFour]
 * (by [onDemandDeliveryMediums]).
 */
class OtpInitiateChallengeRequest(
    val countryCallingCode: Int? = null,
    val maskedValue: String? = null,
    val deliveryMediums: DeliveryMediums? = null,
    val lastFour: String? = null,
    val onDemandDeliveryMediums: DeliveryMediums? = null,
)

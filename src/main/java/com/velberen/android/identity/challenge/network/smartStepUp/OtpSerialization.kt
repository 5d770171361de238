/*
 * Assembles the JSON adapters for the OTP step-up exchange: the initiate-challenge request and
 * response, and the validate request and response. Each one wraps a generic envelope adapter
 * around an OTP-specific payload adapter and tags it with that envelope's Otp type constant.
 * Callers choose an adapter by phase and direction instead of building these nested adapters
 * themselves.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.DeliveryMediumsJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.InitiateChallengeRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.InitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.OtpInitiateChallengeRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.OtpInitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.OtpValidateRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.OtpValidateResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.ValidateRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.ValidateResponseJsonAdapter
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse

/**
 * Has no logic beyond construction; every adapter is a property built when the instance is
 * created.
 */
internal class OtpSerialization {

    /**
     * This is the only adapter nested three levels deep, because the OTP request payload adapter
     * takes its own adapter for delivery mediums.
     */
    val initiateRequestAdapter: JsonAdapter<InitiateChallengeRequest<OtpInitiateChallengeRequest>> = InitiateChallengeRequestJsonAdapter(
        requestDataAdapter = OtpInitiateChallengeRequestJsonAdapter(deliveryMediumsAdapter = DeliveryMediumsJsonAdapter()),
        type = InitiateChallengeRequestJsonAdapter.InitiateChallengeRequestType.Otp
    )

    /**
     * Typed for an envelope whose payload is an OtpInitiateChallengeResponse, which carries the
     * challenge ID, masked target and PIN type.
     */
    val initiateResponseAdapter: JsonAdapter<InitiateChallengeResponse<OtpInitiateChallengeResponse>> = InitiateChallengeResponseJsonAdapter(
        responseDataAdapter = OtpInitiateChallengeResponseJsonAdapter(),
        type = InitiateChallengeResponseJsonAdapter.InitiateChallengeResponseType.Otp
    )

    /**
     * The validate adapters follow the initiate pair, but their payload adapters take no
     * constructor arguments.
     */
    val validateRequestAdapter: JsonAdapter<ValidateRequest<OtpValidateRequest>> = ValidateRequestJsonAdapter(
        requestDataAdapter = OtpValidateRequestJsonAdapter(),
        type = ValidateRequestJsonAdapter.ValidateRequestType.Otp
    )

    /**
     * Typed to OtpValidateResponse and tagged with the response envelope's own Otp constant.
     */
    val validateResponseAdapter: JsonAdapter<ValidateResponse<OtpValidateResponse>> = ValidateResponseJsonAdapter(
        responseDataAdapter = OtpValidateResponseJsonAdapter(),
        type = ValidateResponseJsonAdapter.ValidateResponseType.Otp
    )
}

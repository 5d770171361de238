package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a smart step-up eligibility request into a JSON request body through its JSON adapter. */
class SmartStepUpEligibilityRequestBodySerializer(
    private val adapter: JsonAdapter<SmartStepUpEligibilityRequest>,
) : RequestBodySerializer<SmartStepUpEligibilityRequest> {

    /**
     * MediaType.parse returns a nullable type. This literal has a type and a subtype, so it always
     * parses to a non-null value without a charset.
     */
    override fun toBody(value: SmartStepUpEligibilityRequest): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a smart step-up validate request into a JSON request body through its JSON adapter. */
class SmartStepUpValidateRequestBodySerializer<T>(
    private val adapter: JsonAdapter<SmartStepUpValidateRequest<T>>,
) : RequestBodySerializer<SmartStepUpValidateRequest<T>> {

    /**
     * The media type has no charset parameter, so its charset() returns null. The text's encoding
     * is left to SimplerRequest.Body.create.
     */
    override fun toBody(value: SmartStepUpValidateRequest<T>): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

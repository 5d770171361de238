package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a smart step-up initiate request into a JSON request body through its JSON adapter. */
class SmartStepUpInitiateRequestBodySerializer<T>(
    private val adapter: JsonAdapter<SmartStepUpInitiateRequest<T>>,
) : RequestBodySerializer<SmartStepUpInitiateRequest<T>> {

    /**
     * The body is the adapter's JSON text, and the application/json literal always parses to a
     * non-null MediaType.
     */
    override fun toBody(value: SmartStepUpInitiateRequest<T>): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

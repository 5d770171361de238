package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.VerificationRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a verification (send-code) request into a JSON request body through its JSON adapter. */
internal class VerificationRequestSerializer(private val adapter: JsonAdapter<VerificationRequest>) : RequestBodySerializer<VerificationRequest> {
    override fun toBody(value: VerificationRequest): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.SendPinRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a send-PIN request into a JSON request body through its JSON adapter. */
internal class SendPinRequestSerializer(private val adapter: JsonAdapter<SendPinRequest>) : RequestBodySerializer<SendPinRequest> {
    override fun toBody(value: SendPinRequest): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.ValidateContactlessNetworkRequestPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

/** Turns a contactless validation payload into a JSON request body through its JSON adapter. */
internal class ValidateContactlessNetworkRequestSerializer(private val adapter: JsonAdapter<ValidateContactlessNetworkRequestPayload>) : RequestBodySerializer<ValidateContactlessNetworkRequestPayload> {
    override fun toBody(value: ValidateContactlessNetworkRequestPayload): SimplerRequest.Body =
        SimplerRequest.Body.create(MediaType.parse("application/json"), adapter.toJson(value))
}

package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.ValidateContactlessNetworkRequestPayload
import com.velberen.android.identity.networking.internal.JsonAdapter

/** Turns a contactless validation payload into a JSON request body through its JSON adapter. */
internal class ValidateContactlessNetworkRequestSerializer(adapter: JsonAdapter<ValidateContactlessNetworkRequestPayload>) : JsonRequestBodySerializer<ValidateContactlessNetworkRequestPayload>(adapter)

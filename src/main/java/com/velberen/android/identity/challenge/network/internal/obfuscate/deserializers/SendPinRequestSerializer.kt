package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.SendPinRequest
import com.velberen.android.identity.networking.internal.JsonAdapter

/** Turns a send-PIN request into a JSON request body through its JSON adapter. */
internal class SendPinRequestSerializer(adapter: JsonAdapter<SendPinRequest>) : JsonRequestBodySerializer<SendPinRequest>(adapter)

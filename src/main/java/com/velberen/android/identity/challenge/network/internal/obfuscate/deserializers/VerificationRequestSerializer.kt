package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.VerificationRequest
import com.velberen.android.identity.networking.internal.JsonAdapter

/** Turns a verification (send-code) request into a JSON request body through its JSON adapter. */
internal class VerificationRequestSerializer(adapter: JsonAdapter<VerificationRequest>) : JsonRequestBodySerializer<VerificationRequest>(adapter)

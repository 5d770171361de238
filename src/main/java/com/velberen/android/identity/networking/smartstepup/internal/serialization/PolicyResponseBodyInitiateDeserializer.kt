/*
 * Turns a JSON string into a PolicyResponseBodyInitiate<T> through the injected JsonAdapter, whose
 * type fixes T. All parsing rules and errors come from that adapter.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyInitiate

class PolicyResponseBodyInitiateDeserializer<T>(

    private val adapter: JsonAdapter<PolicyResponseBodyInitiate<T>>

) {

    fun deserialize(json: String): PolicyResponseBodyInitiate<T> {
        return adapter.fromJson(json)
    }
}

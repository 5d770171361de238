/*
 * Turns a JSON string into a PolicyResponseBodyEligibility by handing it to the injected
 * JsonAdapter. All parsing rules and errors come from that adapter.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility

class PolicyResponseBodyEligibilityDeserializer(

    private val adapter: JsonAdapter<PolicyResponseBodyEligibility>

) {

    fun deserialize(json: String): PolicyResponseBodyEligibility {
        return adapter.fromJson(json)
    }
}

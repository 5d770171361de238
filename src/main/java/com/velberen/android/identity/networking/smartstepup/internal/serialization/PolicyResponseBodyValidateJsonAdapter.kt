package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyValidate
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import org.json.JSONObject

/** Reads and writes the validate policy's answer around the challenge's own validate response, keyed by the model's property names. */
class PolicyResponseBodyValidateJsonAdapter<T : Any>(
    private val responseAdapter: JsonAdapter<ValidateResponse<T>>,
) : JsonAdapter<PolicyResponseBodyValidate<T>> {

    /**
     * putOpt drops a null suffix, and fromJson reads it back as null.
     */
    override fun toJson(value: PolicyResponseBodyValidate<T>): String = JSONObject()
        .put("prefix", value.prefix)
        .putOpt("suffix", value.suffix)
        .put("validateResponse", JSONObject(responseAdapter.toJson(value.validateResponse)))
        .toString()

    /**
     * A missing prefix becomes an empty string. validateResponse is required, and getJSONObject
     * throws without it.
     */
    override fun fromJson(json: String): PolicyResponseBodyValidate<T> {
        // isNull treats a missing suffix and a JSON null suffix alike, so both become null.
        val root = JSONObject(json)
        return PolicyResponseBodyValidate(
            root.optString("prefix"),
            if (root.isNull("suffix")) null else root.optString("suffix"),
            responseAdapter.fromJson(root.getJSONObject("validateResponse").toString()),
        )
    }
}

package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Joins the head and payload of a smart step-up validate call into its policy parameters, keyed by the model's property names. */
class PolicyParametersValidateJsonAdapter<T>(
    private val headAdapter: JsonAdapter<HeadValidate>,
    private val payloadAdapter: JsonAdapter<PayloadValidate<T>>,
) : JsonAdapter<PolicyParametersValidate<T>> {

    /**
     * Reparsing each adapter's output through JSONObject keeps it an object rather than an escaped
     * string.
     */
    override fun toJson(value: PolicyParametersValidate<T>): String = JSONObject()
        .put("head", JSONObject(headAdapter.toJson(value.head)))
        .put("payload", JSONObject(payloadAdapter.toJson(value.payload)))
        .toString()

    /**
     * Both parts are required. getJSONObject throws JSONException when head or payload is missing.
     */
    override fun fromJson(json: String): PolicyParametersValidate<T> {
        val root = JSONObject(json)
        return PolicyParametersValidate(
            headAdapter.fromJson(root.getJSONObject("head").toString()),
            payloadAdapter.fromJson(root.getJSONObject("payload").toString()),
        )
    }
}

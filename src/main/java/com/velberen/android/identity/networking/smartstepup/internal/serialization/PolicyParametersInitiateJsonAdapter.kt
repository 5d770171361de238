package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Joins the head and payload of a smart step-up initiate call into its policy parameters, keyed by the model's property names. */
class PolicyParametersInitiateJsonAdapter<T>(
    private val headAdapter: JsonAdapter<HeadInitiate>,
    private val payloadAdapter: JsonAdapter<PayloadInitiate<T>>,
) : JsonAdapter<PolicyParametersInitiate<T>> {

    /**
     * Each part is reparsed into a JSONObject so it nests as an object rather than a quoted
     * string.
     */
    override fun toJson(value: PolicyParametersInitiate<T>): String = JSONObject()
        .put("head", JSONObject(headAdapter.toJson(value.getHead())))
        .put("payload", JSONObject(payloadAdapter.toJson(value.getPayload())))
        .toString()

    /**
     * Unlike eligibility, both head and payload are required. getJSONObject throws JSONException
     * when either is missing or not an object.
     */
    override fun fromJson(json: String): PolicyParametersInitiate<T> {
        val root = JSONObject(json)
        return PolicyParametersInitiate(
            headAdapter.fromJson(root.getJSONObject("head").toString()),
            payloadAdapter.fromJson(root.getJSONObject("payload").toString()),
        )
    }
}

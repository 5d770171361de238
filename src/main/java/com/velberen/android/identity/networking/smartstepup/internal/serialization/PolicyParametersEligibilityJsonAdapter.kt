package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** Joins the head and payload of a smart step-up eligibility call into its policy parameters, keyed by the model's property names. */
class PolicyParametersEligibilityJsonAdapter(
    private val headAdapter: JsonAdapter<HeadEligibility>,
    private val payloadAdapter: JsonAdapter<PayloadEligibility>,
) : JsonAdapter<PolicyParametersEligibility> {

    /**
     * Each part comes from its own adapter and is reparsed, so it nests as an object rather than a
     * quoted string.
     */
    override fun toJson(value: PolicyParametersEligibility): String = JSONObject()
        .put("head", JSONObject(headAdapter.toJson(value.head)))
        .putOpt("payload", value.payload?.let { JSONObject(payloadAdapter.toJson(it)) })
        .toString()

    /**
     * head is required, and getJSONObject throws without it. payload is optional: a null payload
     * is left out when writing.
     */
    override fun fromJson(json: String): PolicyParametersEligibility {
        val root = JSONObject(json)
        return PolicyParametersEligibility(
            headAdapter.fromJson(root.getJSONObject("head").toString()),
            root.optJSONObject("payload")?.let { payloadAdapter.fromJson(it.toString()) },
        )
    }
}

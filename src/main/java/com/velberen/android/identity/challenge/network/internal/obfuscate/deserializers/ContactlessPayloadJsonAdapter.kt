package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.ValidateContactlessNetworkRequestPayload
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject

/** The JSON form of a contactless validation payload, keyed by the payload's property names. */
internal class ContactlessPayloadJsonAdapter : JsonAdapter<ValidateContactlessNetworkRequestPayload> {
    /**
     * These keys must match those fromJson reads, or a written payload cannot be read back.
     */
    override fun toJson(value: ValidateContactlessNetworkRequestPayload): String =
        JSONObject()
            .put("userId", value.userId)
            .put("deviceId", value.deviceId)
            .put("token", value.token)
            .toString()

    override fun fromJson(json: String): ValidateContactlessNetworkRequestPayload {
        // Malformed JSON, or a missing userId, deviceId or token, throws JSONException.
        val obj = JSONObject(json)
        return ValidateContactlessNetworkRequestPayload(
            obj.getString("userId"),
            obj.getString("deviceId"),
            obj.getString("token"),
        )
    }
}
